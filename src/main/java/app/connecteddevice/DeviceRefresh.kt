/*
 * Re-initializes any connected device, then sends an Empty effect, even when no device is set.
 */
package app.connecteddevice

class DeviceRefresh(private val viewModel: ConnectedDeviceViewModel) {
    suspend operator fun invoke() {
        viewModel.state.value.connectedDevice?.initialize()
        viewModel.sendEffect(ConnectedDeviceEffect.Empty)
    }
}
