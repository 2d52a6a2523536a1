/*
 * Rebuilds the screen's navigation arguments from a Bundle. fromBundle reads projectId and unit as
 * required non-null values, reads identifier as an optional string, then builds the data class.
 * Keys are checked in order, projectId first and unit second, and the first one that is missing or
 * null throws IllegalArgumentException before any later key is read.
 */
package app.recording2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import java.io.Serializable
import java.util.UUID

data class ChooseRecordingFragmentArgs(
    val projectId: UUID,
    val unit: ReadingsUnit,
    val identifier: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseRecordingFragmentArgs {
            // The Bundle gets this class's loader before any value is read, so stored Parcelable
            // or Serializable values can be rebuilt with the app's own classes.
            bundle.setClassLoader(ChooseRecordingFragmentArgs::class.java.classLoader)
            val __projectId : UUID?
            if (bundle.containsKey("projectId")) {
                // java.util.UUID implements Serializable, so this check passes and the value is
                // read with the untyped get.
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                    Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    // If the key holds a value of some other type, this cast throws
                    // ClassCastException instead of IllegalArgumentException.
                    __projectId = bundle.get("projectId") as UUID?
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__projectId == null) {
                    throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            val __unit : ReadingsUnit?
            if (bundle.containsKey("unit")) {
                // The same type check as for projectId, here applied to ReadingsUnit.
                if (Parcelable::class.java.isAssignableFrom(ReadingsUnit::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReadingsUnit::class.java)) {
                    __unit = bundle.get("unit") as ReadingsUnit?
                } else {
                    throw UnsupportedOperationException(ReadingsUnit::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__unit == null) {
                    throw IllegalArgumentException("Argument \"unit\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"unit\" is missing and does not have an android:defaultValue")
            }
            val __identifier : String?
            __identifier = if (bundle.containsKey("identifier")) {
                bundle.getString("identifier")
            } else {
                null
            }
            return ChooseRecordingFragmentArgs(__projectId, __unit, __identifier)
        }
    }
}
