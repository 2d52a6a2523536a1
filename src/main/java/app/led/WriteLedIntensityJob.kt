/*
 * Writes an intensity to the device at deviceAddress and sends LedIntensityUpdateFailed when no
 * device is found; if setLedIntensity throws, no state update is sent.
 */
package app.led

import com.jalrezo.masterapp.enums.LedIntensityEnum

suspend fun LedViewModel.writeLedIntensityJob(
    deviceAddress: String,
    intensity: LedIntensityEnum
) {
    val device = bluetoothDeviceManager.findDeviceByAddress(deviceAddress)
    if (device == null) {
        sendEffect(LedIntensityUpdateFailed(error = Throwable("Device not connected")))
        return
    }
    // Send to device first.
    device.setLedIntensity(intensity)
    // Update UI after.
    sendEvent(UpdateLedIntensityAction(intensity))
}
