/*
 * Navigation arguments for the instrument measurements screen, rebuilt from a Bundle by
 * fromBundle. Each of the three keys must be present or an IllegalArgumentException is thrown; the
 * two strings must also be non-null, while projectId may be stored as null.
 */
package app.ui.instrument

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class InstrumentMeasurementsFragmentArgs(
    val instrumentName: String,
    val instrumentId: String,
    val projectId: UUID?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstrumentMeasurementsFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its values.
            bundle.setClassLoader(InstrumentMeasurementsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("instrumentName")) {
                throw IllegalArgumentException("Required argument \"instrumentName\" is missing and does not have an android:defaultValue")
            }
            val instrumentName = bundle.getString("instrumentName")
                ?: throw IllegalArgumentException("Argument \"instrumentName\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("instrumentId")) {
                throw IllegalArgumentException("Required argument \"instrumentId\" is missing and does not have an android:defaultValue")
            }
            val instrumentId = bundle.getString("instrumentId")
                ?: throw IllegalArgumentException("Argument \"instrumentId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("projectId")) {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            // UUID implements Serializable, so this check never throws.
            if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) && !Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null stored under projectId gives a null field; a value of another type makes the
            // cast throw ClassCastException.
            val projectId = bundle.get("projectId") as UUID?
            return InstrumentMeasurementsFragmentArgs(instrumentName, instrumentId, projectId)
        }
    }
}
