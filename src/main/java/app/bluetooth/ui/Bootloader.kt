/*
 * Carries a device found in bootloader mode together with its address, although
 * BluetoothEffectCollector passes only the address on. Equality and hashing cover both fields, so
 * instances with equal device and address are interchangeable.
 */
package app.bluetooth.ui

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

class Bootloader(val device: BaseBluetoothDevice, val address: String) : BluetoothAction() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other != null) {
                if (other !is Bootloader) {
                    return false
                }
                if (!device.equals(other.device)) {
                    return false
                }
                if (!address.equals(other.address)) {
                    return false
                }
            } else {
                return false
            }
        }
        return true
    }

    /**
     * Computed as 31 times the device hash plus the address hash, matching the two fields that
     * equals compares.
     */
    override fun hashCode(): Int = ((device.hashCode() * 31) + address.hashCode())

    override fun toString(): String = "Bootloader(device=" + device + ", address=" + address + ")"
}
