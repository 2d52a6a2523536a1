/*
 * Rebuilds the connected-device screen's navigation arguments from a Bundle, checking that both
 * the device address and the device group are present and non-null before creating the data class.
 * Any missing or null entry throws IllegalArgumentException, so a caller gets either a complete
 * object or an exception.
 */
package app.connecteddevice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.dispatch.bundleHasKeyWithLoader
import com.jalrezo.masterapp.enums.DeviceGroup
import java.io.Serializable

data class ConnectedDeviceFragmentArgs(
    @JvmField val deviceAddress: String,
    val deviceGroup: DeviceGroup
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectedDeviceFragmentArgs {
            // The address presence check goes through bundleHasKeyWithLoader, while the group
            // check below uses containsKey directly.
            if (!bundleHasKeyWithLoader(bundle, "bundle", ConnectedDeviceFragmentArgs::class.java, "deviceAddress")) {
                throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
            }

            val arg_deviceAddress = bundle.getString("deviceAddress")
            requireNotNull(arg_deviceAddress) {"Argument \"deviceAddress\" is marked as non-null but was passed a null value."}
            if (!bundle.containsKey("deviceGroup")) {
                throw IllegalArgumentException("Required argument \"deviceGroup\" is missing and does not have an android:defaultValue")
            }

            // Both branches read the same key with the same cast, and the branch choice depends
            // only on the DeviceGroup class, not on the bundle's contents.
            val arg_deviceGroup = if (Parcelable::class.java.isAssignableFrom(DeviceGroup::class.java)) {
                bundle.get("deviceGroup") as DeviceGroup?
            } else if (Serializable::class.java.isAssignableFrom(DeviceGroup::class.java)) {
                bundle.get("deviceGroup") as DeviceGroup?
            } else {
                throw UnsupportedOperationException("${DeviceGroup::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null passes the containsKey check and is rejected
            // only here.
            requireNotNull(arg_deviceGroup) {"Argument \"deviceGroup\" is marked as non-null but was passed a null value."}
            return ConnectedDeviceFragmentArgs(arg_deviceAddress, arg_deviceGroup)
        }
    }
}
