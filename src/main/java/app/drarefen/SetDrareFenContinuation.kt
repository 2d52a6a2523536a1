package app.drarefen

import com.jalrezo.masterapp.enums.DrareFenEnum

/**
 * Writes the chosen DrareFen to the device, then reports it to the view; a missing device sends
 * Failed instead.
 */
suspend fun setDrareFen(
    viewModel: ChangeDrareFenViewModel,
    deviceAddress: String,
    drareFen: DrareFenEnum
) {
    // Lookup failure returns early, so nothing is written and the view keeps its previous value.
    val device = viewModel.bluetoothDeviceManager.findDeviceByAddress(
        deviceAddress = deviceAddress
    ) ?: run {
        viewModel.sendEffect(Failed(Throwable("Device not found")))
        return
    }

    // Write DrareFen to Device
    device.setDrareFen(drareFen)

    // Send event to update view
    viewModel.sendEvent(UpdateDrareFen(drareFen))
}
