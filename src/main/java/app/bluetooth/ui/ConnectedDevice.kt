/*
 * Wraps a single device as a BluetoothAction, with equality and hash resting on the device alone.
 * BluetoothEffectCollector ignores this action when it arrives as an effect.
 */
package app.bluetooth.ui

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

class ConnectedDevice(val device: BaseBluetoothDevice) : BluetoothAction() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other != null) {
                return other is ConnectedDevice && device.equals(other.device)
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int = device.hashCode()

    override fun toString(): String = "ConnectedDevice(device=" + device + ")"
}
