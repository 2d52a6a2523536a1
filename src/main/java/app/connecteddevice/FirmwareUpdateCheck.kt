package app.connecteddevice

/**
 * Checks whether the connected device needs a firmware update and reports the result as an effect.
 */
class FirmwareUpdateCheck(private val viewModel: ConnectedDeviceViewModel) {

    suspend operator fun invoke() {
        // Without a connected device that has an address there is nothing to check, so it returns
        // before any event or effect is sent.
        val connectedDevice = viewModel.state.value.connectedDevice ?: return
        val deviceAddress = connectedDevice.address ?: return

        // Set before the connect call and cleared only after an effect is sent; if connect throws,
        // the flag stays true.
        viewModel.sendEvent(ConnectedDeviceEvent.UpdateIsCheckingFirmwareUpdate(true))
        val isUpdateAvailable = connectedDevice.connect()

        if (isUpdateAvailable == true) {
            viewModel.sendEffect(ConnectedDeviceEffect.FirmwareUpdateRequired(deviceAddress))
        } else {
            viewModel.sendEffect(ConnectedDeviceEffect.NoFirmwareUpdateRequired)
        }

        viewModel.sendEvent(ConnectedDeviceEvent.UpdateIsCheckingFirmwareUpdate(false))
    }
}
