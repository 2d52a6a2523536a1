/*
 * Reducer event that carries the device to update, with a shorter toString label.
 */
package app.firmwareupdate

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

data class UpdateDeviceAction(
    val device: BaseBluetoothDevice
) : DeleteCredentials() {
    override fun toString(): String {
        return "UpdateDevice(device=$device)"
    }
}
