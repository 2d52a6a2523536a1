/*
 * Navigation action from the manage-devices screen to the connected-device screen.
 * ManageDevicesCallback builds it when a device row whose type has a group is clicked. The
 * arguments bundle is rebuilt on every read and holds the address under "deviceAddress" and the
 * group under "deviceGroup".
 */
package app.bluetooth.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import java.io.Serializable

class ConnectedDeviceDirections(val deviceAddress: String, val deviceGroup: DeviceGroup) : NavDirections {

    override val actionId: Int = R.id.action_manageDevicesFragment_to_connectedDeviceFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("deviceAddress", deviceAddress)
            // DeviceGroup is stored as a Parcelable if its class implements that interface,
            // otherwise as a Serializable. A Kotlin enum extends java.lang.Enum, which is
            // Serializable, so an enum takes the second branch.
            if (Parcelable::class.java.isAssignableFrom(DeviceGroup::class.java)) {
                result.putParcelable("deviceGroup", deviceGroup as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(DeviceGroup::class.java)) {
                    // This check runs on each read of arguments, not at construction, so an
                    // unsupported type only fails when navigation reads the bundle.
                    throw UnsupportedOperationException(DeviceGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("deviceGroup", deviceGroup as Serializable)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other != null) {
                if (other !is ConnectedDeviceDirections) {
                    return false
                }
                if (!deviceAddress.equals(other.deviceAddress)) {
                    return false
                }
                if (deviceGroup != other.deviceGroup) {
                    return false
                }
            } else {
                return false
            }
        }
        return true
    }

    /**
     * Computed as 31 times the address hash plus the group hash, consistent with equals comparing
     * both fields.
     */
    override fun hashCode(): Int = (deviceAddress.hashCode() * 31) + deviceGroup.hashCode()

    override fun toString(): String = StringBuilder("ActionManageDevicesFragmentToConnectedDeviceFragment(deviceAddress=").append(deviceAddress).append(", deviceGroup=").append(deviceGroup).append(")").toString()
}
