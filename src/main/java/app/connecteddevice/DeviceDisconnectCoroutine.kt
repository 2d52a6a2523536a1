/*
 * Runs a firmware update on the connected device behind factory-reset alerts. It hides the start
 * alert, flags progress, then shows a success or failure alert.
 */
package app.connecteddevice

suspend fun ConnectedDeviceViewModel.deviceDisconnectCoroutine() {
    try {
        sendEvent(UpdateShowFactoryResetStartAlert(false))
        sendEvent(UpdateIsRunningFactoryReset(true))
        // With no device connected the call is skipped and the success alert is still shown.
        state.value.connectedDevice?.updateFirmware()
        sendEvent(UpdateShowFactoryResetSuccessAlert(true))
    } catch (e: Exception) {
        logRepository.logException(e)
        sendEvent(UpdateShowFactoryResetFailedAlert(true))
    } finally {
        sendEvent(UpdateIsRunningFactoryReset(false))
    }
}
