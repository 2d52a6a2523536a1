/*
 * Rebuilds the required device address argument from a navigation Bundle, failing rather than
 * defaulting when it is absent.
 */
package app.drarefen

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangeDrareFenFragmentArgs(
    val deviceAddress: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeDrareFenFragmentArgs {
            // Set before any read so the Bundle unparcels its values with this app's class loader.
            bundle.classLoader = ChangeDrareFenFragmentArgs::class.java.classLoader
            return ChangeDrareFenFragmentArgs(
                deviceAddress = if (bundle.containsKey("deviceAddress")) {
                    // A key that is present but holds null is rejected just like a missing key.
                    bundle.getString("deviceAddress")
                        ?: throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
                } else throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue"),
            )
        }
    }
}
