/*
 * Carries a SmartRef1AdjustmentError, or null, to the reducer as a DeviceSettingsUpdate event.
 */
package app.connecteddevice

import com.jalrezo.masterapp.bluetooth.models.SmartRef1AdjustmentError

data class UpdateShowSmartRef1AdjustmentError(
    val error: SmartRef1AdjustmentError?
) : DeviceSettingsUpdate() {
    override fun toString(): String {
        return "UpdateShowSmartRef1AdjustmentError(error=$error)"
    }
}
