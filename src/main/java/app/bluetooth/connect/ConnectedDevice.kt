/*
 * Connection result for a device connected normally, outside bootloader mode.
 */
package app.bluetooth.connect

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

data class ConnectedDevice(
    val device: BaseBluetoothDevice,
) : ConnectResult()
