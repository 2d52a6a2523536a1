package app.bluetooth.connection

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

/**
 * Event for connected device
 */
data class ConnectedDevice(
    val device: BaseBluetoothDevice
) : FeedEvent()
