package app.drarefen

/**
 * Loads and sends events to display loaded data
 * @param viewModel receives the loaded value or the error
 * @param deviceAddress address of the device to read from
 */
suspend fun loadDrareFen(viewModel: ChangeDrareFenViewModel, deviceAddress: String) {
    // An unknown address ends the load with a Failed effect and no update event.
    val device = viewModel.bluetoothDeviceManager.findDeviceByAddress(
        deviceAddress = deviceAddress
    ) ?: run {
        viewModel.sendEffect(Failed(Throwable("Device not found")))
        return
    }

    // Load current DrareFen or read DrareFen from Device
    val drareFen = device.bootloaderState.value ?: device.readDrareFen()

    // Send event to update view
    viewModel.sendEvent(UpdateDrareFen(drareFen))
}
