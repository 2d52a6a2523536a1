/*
 * Rebuilds navigation arguments from a Bundle and insists on a non-null deviceAddress string.
 */
package app.devices.blacklist

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeviceBlacklistedFragmentArgs(
    val deviceAddress: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceBlacklistedFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(DeviceBlacklistedFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null both throw IllegalArgumentException, each with
            // its own message.
            if (!bundle.containsKey("deviceAddress")) {
                throw java.lang.IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
            }
            return DeviceBlacklistedFragmentArgs(bundle.getString("deviceAddress") ?: throw java.lang.IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value."))
        }
    }
}
