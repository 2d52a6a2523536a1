/*
 * Holds the barcode scanner screen's navigation arguments and rebuilds them from a Bundle.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the barcode scanner screen.
 */
data class ScanBarcodeFragmentArgs(
    val checkForExisting: Boolean,
    val hintText: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanBarcodeFragmentArgs {
            bundle.setClassLoader(ScanBarcodeFragmentArgs::class.java.classLoader)
            // hintText is optional, so a missing key yields null.
            val hintText = if (bundle.containsKey("hintText")) {
                bundle.getString("hintText")
            } else {
                null
            }

            // checkForExisting is required. If the key is missing, an IllegalArgumentException is
            // thrown instead of falling back to false.
            val checkForExisting: Boolean = if (bundle.containsKey("checkForExisting")) {
                bundle.getBoolean("checkForExisting")
            } else {
                throw IllegalArgumentException("Required argument \"checkForExisting\" is missing and does not have an android:defaultValue")
            }
            return ScanBarcodeFragmentArgs(checkForExisting, hintText)
        }
    }
}
