/*
 * Connection result for a device in bootloader mode, kept with the address it was reached at.
 */
package app.bluetooth.connect

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

data class BootloaderDevice(
    val device: BaseBluetoothDevice,
    val address: String,
) : ConnectResult() {
    override fun toString(): String = "Bootloader(device=$device, address=$address)"
}
