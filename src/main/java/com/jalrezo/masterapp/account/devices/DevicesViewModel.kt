package com.jalrezo.masterapp.account.devices

import androidx.lifecycle.viewModelScope
import app.auth.ClearUserParams
import app.auth.DeviceListUseCase
import app.auth.DevicesData
import app.auth.LogoutUseCase
import app.auth.RegisterDeviceUseCase
import app.auth.RemoveDeviceUseCase
import app.resource.AccountDeleteState
import app.state2.StateViewModel
import com.jalrezo.masterapp.account.devices.DevicesReducer.Effect
import com.jalrezo.masterapp.account.devices.DevicesReducer.Event
import com.jalrezo.masterapp.account.devices.DevicesReducer.State
import kotlinx.coroutines.launch

/**
 * The phones registered to the account: the list from the backend, removing one (then the
 * list is reloaded), registering this phone (continue) and logging out.
 */
class DevicesViewModel(
    private val getRegisteredDevicesUseCase: DeviceListUseCase,
    private val removeRegisteredDeviceUseCase: RemoveDeviceUseCase,
    private val registerDeviceUseCase: RegisterDeviceUseCase,
    private val logoutUseCase: LogoutUseCase
) : StateViewModel<State>(State(null)) {
    private val reducer = DevicesReducer()

    /** The account's device limit as the last check-in reported it (no limit until one did). */
    val maximumAllowedDevices: Int get() = registerDeviceUseCase.maximumAllowedRegisteredDevices

    override fun reduceEvent(state: State, event: app.state2.Event): State = reducer.reduce(state, event as Event).first

    init {
        viewModelScope.launch { initialDataLoad() }
    }

    suspend fun initialDataLoad() = loadRegisteredDevices()

    /** Loading and offline follow every state; a failure reports CouldNotLoad, a result replaces the list. */
    suspend fun loadRegisteredDevices() {
        getRegisteredDevicesUseCase(Unit).collect { state ->
            sendEvent(Event.UpdateLoading(state.isLoading()))
            sendEvent(Event.UpdateOffline(state.isOffline()))
            if (state.hasFailed()) {
                sendEffect(Effect.CouldNotLoad)
            } else if (state is AccountDeleteState.SampleBatchResult) {
                @Suppress("UNCHECKED_CAST")
                sendEvent(Event.UpdateRegisteredDevices((state.data as DevicesData).registeredDevices as List<RegisteredDevice>))
            }
        }
    }

    /** The device shows loading while its removal runs; a failure names it, a success reloads the list. */
    fun onRemoveRegisteredDevice(registeredDevice: RegisteredDevice) {
        viewModelScope.launch {
            removeRegisteredDeviceUseCase(RemoveDeviceUseCase.Params(registeredDevice)).collect { state ->
                sendEvent(Event.UpdateRegisteredDevice(registeredDevice, state.isLoading()))
                sendEvent(Event.UpdateOffline(state.isOffline()))
                if (state.hasFailed()) {
                    sendEffect(Effect.CouldNotDelete(registeredDevice.device.deviceName))
                } else if (state is AccountDeleteState.SampleBatchResult) {
                    loadRegisteredDevices()
                }
            }
        }
    }

    /** Registers this phone; on success the screen closes, on failure it says so. */
    fun onContinueClicked() {
        viewModelScope.launch {
            registerDeviceUseCase(RegisterDeviceUseCase.Params()).collect { state ->
                sendEvent(Event.UpdateRegistering(state.isLoading()))
                if (state is AccountDeleteState.SampleBatchResult) {
                    sendEffect(Effect.RegisteredDevice)
                } else if (state.hasFailed()) {
                    sendEffect(Effect.CouldNotRegisterDevice)
                }
            }
        }
    }

    fun onLogoutClicked() {
        viewModelScope.launch {
            logoutUseCase(ClearUserParams(false)).collect { state ->
                if (state is AccountDeleteState.SampleBatchResult) sendEffect(Effect.Logout)
            }
        }
    }
}
