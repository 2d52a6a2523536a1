/*
 * Powers off the device registered for a device group, and returns early when no device matches.
 */
package app.bluetooth.connection

import com.jalrezo.masterapp.enums.DeviceGroup

/**
 * Coroutine for handling device disconnection
 */
suspend fun disconnectDeviceCoroutine(
    method: MeasurementViewModel,
    deviceGroup: DeviceGroup
) {
    val device = method.bluetoothDeviceManager.findDeviceByGroup(deviceGroup) ?: return
    
    // Any failure while powering off is discarded.
    runCatching {
        device.powerOff()
    }
}
