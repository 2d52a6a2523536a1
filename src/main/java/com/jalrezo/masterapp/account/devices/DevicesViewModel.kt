package com.jalrezo.masterapp.account.devices

import androidx.lifecycle.viewModelScope
import app.auth.DeviceListUseCase
import app.auth.LogoutUseCase
import app.auth.RegisterDeviceUseCase
import app.auth.RemoveDeviceUseCase
import viewmodel.BaseStateViewModel
import kotlinx.coroutines.launch

class DevicesViewModel(
    private val getRegisteredDevicesUseCase: DeviceListUseCase,
    private val removeRegisteredDeviceUseCase: RemoveDeviceUseCase,
    private val registerDeviceUseCase: RegisterDeviceUseCase,
    private val logoutUseCase: LogoutUseCase
) : BaseStateViewModel<DevicesContract.BaseState>(DevicesContract.BaseState(null), DevicesContract()) {

    private suspend fun loadRegisteredDevices(){
        // Each value the flow emits replaces the whole device list, so later emissions overwrite
        // earlier ones.
        getRegisteredDevicesUseCase(Unit).collect { registeredDevices ->
            viewState = viewState.copy(current = registeredDevices)
        }
    }

    override suspend fun initialDataLoad() {
        super.initialDataLoad()
        // This suspends until the device-list flow completes, so anything placed after it waits
        // for that.
        loadRegisteredDevices()
    }

    fun onRemoveRegisteredDevice(registeredDevice: RegisteredDevice) {
        viewModelScope.launch {
            removeRegisteredDeviceUseCase(registeredDevice.serialNumber).collect {
                // Only the removed serial number is dropped locally without reloading; a null list
                // stays null.
                viewState = viewState.copy(current = viewState.current?.filter { it.serialNumber != registeredDevice.serialNumber })
            }
        }
    }

    fun onContinueClicked() {
        // The screen is popped once per emission, so it closes only after registration emits.
        viewModelScope.launch { registerDeviceUseCase(Unit).collect { fragment { navController.popBackStack() } } }
    }

    fun onLogoutClicked() {
        // Logout is handed to the main fragment only after the use case emits, and is skipped when
        // mainFragment() is null.
        viewModelScope.launch { logoutUseCase(Unit).collect { fragment { mainFragment()?.logoutSucceed() } } }
    }
}
