/*
 * Holds immutable screen state for the manage-devices list: nullable device rows, connected
 * devices, "more" items and a flag for the multiple-devices sheet. equals compares exactly these
 * four fields. hashCode and toString also include instruments and isScanning, as the fixed values
 * null and false.
 */
package app.bluetooth.ui

import app.state2.LedIntensityStateData
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

data class ManageDevicesState(
    val devices: List<DeviceClickEvent>?,
    val connectedDevices: List<BaseBluetoothDevice>,
    val moreItems: List<MoreItem>,
    val showMultipleDevicesSheet: Boolean
) : LedIntensityStateData {

    /**
     * Example: with devices null, both lists empty (hash 1) and the flag false, hash goes 0, then
     * (0+1)·961=961, then (961+1237)·31=68138, then (68138+1)·31=2112309, and the result is
     * 2112309+1237=2113546.
     */
    override fun hashCode(): Int {
        var hash = (devices?.hashCode() ?: 0) * 31
        // instruments is always null and isScanning always false
        hash = (hash + connectedDevices.hashCode()) * 961
        // On the JVM, false.hashCode() is 1237, and this constant term stands for isScanning.
        hash = (hash + false.hashCode()) * 31
        val result2 = (hash + moreItems.hashCode()) * 31
        // 1231 and 1237 are Boolean.hashCode for true and false.
        if (showMultipleDevicesSheet) {
            return (result2 + 1231)
        }
        return (result2 + 1237)
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other != null) {
                if (other is ManageDevicesState) {
                    if (devices == other.devices && connectedDevices.equals(other.connectedDevices)) {
                        if (moreItems.equals(other.moreItems)) {
                            return showMultipleDevicesSheet == other.showMultipleDevicesSheet
                        }
                        return false
                    }
                    return false
                }
                return false
            }
            return false
        }
        return true
    }

    override fun toString(): String {
        val builder = StringBuilder("State(devices=")
        builder.append(devices)
        builder.append(", connectedDevices=")
        builder.append(connectedDevices)
        builder.append(", instruments=")
        builder.append("null")
        builder.append(", isScanning=")
        builder.append(false)
        builder.append(", moreItems=")
        builder.append(moreItems)
        builder.append(", showMultipleDevicesSheet=")
        builder.append(showMultipleDevicesSheet)
        builder.append(")")
        return builder.toString()
    }
}
