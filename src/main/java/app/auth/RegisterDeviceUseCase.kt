/*
 * Gathers the dependencies for registering this device and exposes them as internal properties, so
 * that registerDevice can reach them through the use case it receives. Collecting the flow from
 * execute calls registerDevice inside the flow builder. It passes along the Params that describe
 * the device.
 */
package app.auth

import android.os.Build
import app.continuation.FlowUseCase
import app.data.dao.LogRepository
import app.api.ApiService
import app.settings3.SettingsRepository
import app.ui.compose.SubscriptionRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.resource.AccountDeleteState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import java.util.UUID

class RegisterDeviceUseCase(
    private val dispatcher: CoroutineDispatcher,
    internal val dataStoreRepository: SettingsRepository,
    internal val logRepository: LogRepository,
    internal val subscriptionRepository: SubscriptionRepository,
    internal val api: ApiService,
    internal val json: Json
) : FlowUseCase<RegisterDeviceUseCase.Params, Any>(dispatcher) {
    /**
     * This value starts at Int.MAX_VALUE and is a var, so it can change after construction.
     */
    internal var maximumAllowedRegisteredDevices: Int = Int.Companion.MAX_VALUE

    override fun execute(parameters: Params): Flow<AccountDeleteState> = flow {
        registerDevice(this@RegisterDeviceUseCase, parameters)
    }

    sealed class DeviceRegistration {
        data object Registered : DeviceRegistration()
    }

    sealed class RegisterResult {
        data object CouldNotRegister : RegisterResult()
        data class TooManyDevices(
            val isPremium: Boolean
        ) : RegisterResult()
    }

    /**
     * deviceName defaults to the build's brand and model joined by " - ". The default is evaluated
     * each time Params is created without a name.
     */
    data class Params(
        val deviceId: UUID? = null,
        val deviceName: String = "${Build.BRAND} - ${Build.MODEL}"
    )
}
