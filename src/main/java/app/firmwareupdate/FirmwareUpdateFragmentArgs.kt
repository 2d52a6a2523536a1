/*
 * Rebuilds the fragment's navigation arguments from a Bundle, requiring a non-null deviceAddress
 * string and throwing IllegalArgumentException otherwise.
 */
package app.firmwareupdate

import android.os.Bundle
import androidx.navigation.NavArgs

data class FirmwareUpdateFragmentArgs(
    val deviceAddress: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FirmwareUpdateFragmentArgs {
            // Sets the class loader before any read, so the bundle unparcels its contents with
            // this module's classes.
            bundle.setClassLoader(FirmwareUpdateFragmentArgs::class.java.classLoader)
            val __deviceAddress: String?
            if (bundle.containsKey("deviceAddress")) {
                __deviceAddress = bundle.getString("deviceAddress")
                // A key that is present but mapped to null is rejected separately from a missing
                // key.
                if (__deviceAddress == null) {
                    throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
            }
            return FirmwareUpdateFragmentArgs(__deviceAddress)
        }
    }
}
