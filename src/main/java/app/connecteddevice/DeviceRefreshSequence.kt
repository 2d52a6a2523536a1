/*
 * Deletes the connected device, then re-initializes it, then sends an Empty effect, reading the
 * current state afresh for each step.
 */
package app.connecteddevice

class DeviceRefreshSequence(private val viewModel: ConnectedDeviceViewModel) {
    suspend operator fun invoke() {
        viewModel.state.value.connectedDevice?.deleteDevice()
        viewModel.state.value.connectedDevice?.initialize()
        viewModel.sendEffect(ConnectedDeviceEffect.Empty)
    }
}
