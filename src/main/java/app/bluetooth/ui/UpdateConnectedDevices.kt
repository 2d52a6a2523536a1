/*
 * Event carrying the full list of connected devices. Equality and hash delegate to the list, so
 * two events are equal when their lists hold equal devices in the same order.
 */
package app.bluetooth.ui

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

class UpdateConnectedDevices(val devices: List<BaseBluetoothDevice>) : BluetoothEvent() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other != null) {
                if (other is UpdateConnectedDevices) {
                    return devices.equals(other.devices)
                }
                return false
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int = devices.hashCode()

    override fun toString(): String = "UpdateConnectedDevices(devices=" + devices + ")"
}
