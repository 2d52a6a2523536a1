package app.led

import com.jalrezo.masterapp.enums.LedIntensityEnum

suspend fun LedViewModel.readLedIntensityJob(deviceAddress: String) {
    val device = bluetoothDeviceManager.findDeviceByAddress(deviceAddress)
    if (device == null) {
        sendEffect(LedIntensityUpdateFailed(error = Throwable("Device not connected")))
        return
    }
    // Use the known intensity, otherwise read it from the device; a failed read is ignored.
    val intensity = device.deviceInfoState.value as LedIntensityEnum?
        ?: runCatching {
            device.readLedIntensity()
        }.getOrNull()
    intensity?.let {
        sendEvent(UpdateLedIntensityAction(it))
    }
}
