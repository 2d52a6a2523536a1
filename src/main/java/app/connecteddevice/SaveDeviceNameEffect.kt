/*
 * Saves the view model's current name input for deviceName through its repository.
 */
package app.connecteddevice

class SaveDeviceNameEffect(private val viewModel: ConnectedDeviceViewModel, private val deviceName: String) {
    suspend operator fun invoke() {
        this.viewModel.dataStoreRepository.setDeviceName(deviceName, this.viewModel.state.value.deviceNameInput)
    }
}
