/*
 * Collects the device manager's group flow and, on each emission, sends an update event carrying
 * the deviceGroup argument.
 */
package app.connecteddevice

import com.jalrezo.masterapp.enums.DeviceGroup

private suspend fun ConnectedDeviceViewModel.collectDeviceGroupCoroutine(deviceGroup: DeviceGroup) {
    bluetoothDeviceManager.deviceGroupFlow.collect {
        sendEvent(UpdateConnectedDeviceGroupType(deviceGroup))
    }
}
