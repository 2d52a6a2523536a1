/*
 * Event carrying the device row being connected. It equals another only when the wrapped
 * DeviceClickEvent values are equal, and its hash is that value's hash.
 */
package app.bluetooth.ui

class UpdateConnectingDevice(val device: DeviceClickEvent) : BluetoothEvent() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other != null) {
                if (other is UpdateConnectingDevice) {
                    return device == other.device
                }
                return false
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int = device.hashCode()

    override fun toString(): String = "UpdateConnectingDevice(device=" + device + ")"
}
