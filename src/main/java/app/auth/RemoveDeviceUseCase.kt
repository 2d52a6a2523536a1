/*
 * Removes one registered device through the API as a flow. It emits Loading, then Removed wrapped
 * in SampleBatchResult once the call succeeds.
 */
package app.auth

import app.continuation.FlowUseCase
import app.api.ApiService
import com.jalrezo.masterapp.account.devices.RegisteredDevice
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.resource.AccountDeleteState

class RemoveDeviceUseCase
@Inject
constructor(
  private val dispatcher: CoroutineDispatcher,
  val api: ApiService,
) : FlowUseCase<RemoveDeviceUseCase.Params, AccountDeleteState>(dispatcher) {
  sealed class DeviceRemovalState {
    data object Removed : DeviceRemovalState()
  }

  data class Params(val registeredDevice: RegisteredDevice)

  @Suppress("TooGenericExceptionCaught")
  override fun execute(parameters: Params): Flow<AccountDeleteState> = flow {
    emit(AccountDeleteState.Loading)
    val deviceId = parameters.registeredDevice.device.id.toString()
    /**
     * getOrThrow ends the flow with the failure before Removed can be emitted.
     */
    api.removeDevice(deviceId).getOrThrow()
    emit(
      AccountDeleteState.SampleBatchResult(
        DeviceRemovalState.Removed,
      ),
    )
  }
}
