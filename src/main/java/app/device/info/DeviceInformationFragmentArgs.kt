/*
 * Carries one required navigation argument, the device address, and rebuilds it from a Bundle in
 * fromBundle, which throws IllegalArgumentException rather than returning arguments without an
 * address.
 */
package app.device.info

import android.os.Bundle
import androidx.navigation.NavArgs
import app.dispatch.bundleHasKeyWithLoader

data class DeviceInformationFragmentArgs(
    val deviceAddress: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceInformationFragmentArgs {
            if (!bundleHasKeyWithLoader(bundle, "bundle", DeviceInformationFragmentArgs::class.java, "deviceAddress")) {
                throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
            }
            // Bundle.getString also returns null when the key holds a null value, so passing the
            // key check above is not enough to guarantee a usable address.
            val string = bundle.getString("deviceAddress")
                ?: throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
            return DeviceInformationFragmentArgs(string)
        }
    }
}
