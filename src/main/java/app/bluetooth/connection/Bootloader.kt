package app.bluetooth.connection

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

/**
 * Event for bootloader information
 */
data class Bootloader(
    val device: BaseBluetoothDevice,
    val address: String
) : FeedEvent()
