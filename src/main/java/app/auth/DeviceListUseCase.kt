/*
 * Produces a cold flow: each collection emits Loading, calls the device-list endpoint and then
 * emits the wrapped devices, running on the dispatcher given to FlowUseCase.
 */
package app.auth

import app.api.ApiService
import app.continuation.FlowUseCase
import app.resource.AccountDeleteState
import com.jalrezo.masterapp.account.devices.RegisteredDevice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The phones registered to the signed-in account, from the backend: Loading, then [DevicesData]
 * with one [RegisteredDevice] each; a failed call ends in an error state.
 */
class DeviceListUseCase(dispatcher: CoroutineDispatcher, private val api: ApiService) :
    FlowUseCase<Unit, AccountDeleteState>(dispatcher) {
    override fun execute(input: Unit): Flow<AccountDeleteState> = flow {
        emit(AccountDeleteState.Loading)
        // getOrThrow turns a failed Result into an exception thrown inside the flow, so nothing
        // after Loading is emitted.
        val devices = api.getDevices().getOrThrow()
        // Each API device is wrapped in a RegisteredDevice, keeping the server's order, inside an
        // ArrayList.
        emit(AccountDeleteState.SampleBatchResult(DevicesData(ArrayList(devices.map { RegisteredDevice(it) }))))
    }
}
