/*
 * Rebuilds the two required string arguments of the instruments settings screen from a navigation
 * Bundle. fromBundle sets the class loader first and then checks each key in turn. A missing key,
 * or a key holding null, raises IllegalArgumentException, so a constructed instance always has
 * both values.
 */
package app.project.viewmodel

import android.os.Bundle
import androidx.navigation.NavArgs

data class InstrumentsSettingsFragmentArgs(
    val instrumentName: String,
    val instrumentId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstrumentsSettingsFragmentArgs {
            // The loader is set before any value is read, so the Bundle unparcels with this
            // class's loader.
            bundle.setClassLoader(InstrumentsSettingsFragmentArgs::class.java.classLoader)
            val instrumentName: String?
            if (bundle.containsKey("instrumentName")) {
                instrumentName = bundle.getString("instrumentName")
                if (instrumentName == null) {
                    throw IllegalArgumentException("Argument \"instrumentName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"instrumentName\" is missing and does not have an android:defaultValue")
            }
            // This check runs only after instrumentName passed, so when both keys are missing the
            // error names instrumentName.
            val instrumentId: String?
            if (bundle.containsKey("instrumentId")) {
                instrumentId = bundle.getString("instrumentId")
                if (instrumentId == null) {
                    throw IllegalArgumentException("Argument \"instrumentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"instrumentId\" is missing and does not have an android:defaultValue")
            }
            return InstrumentsSettingsFragmentArgs(instrumentName, instrumentId)
        }
    }
}
