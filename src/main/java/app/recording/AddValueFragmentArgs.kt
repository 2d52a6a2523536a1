/*
 * Rebuilds the add-value screen's navigation arguments from a Bundle. fromBundle reads projectId
 * and recordingId by key, casts each to UUID and wraps both in the data class. Both keys must be
 * present. projectId must also be non-null, while recordingId may hold null.
 */
package app.recording

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class AddValueFragmentArgs(
    val projectId: UUID,
    val recordingId: UUID?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddValueFragmentArgs {
            val projectId: UUID?
            bundle.classLoader = AddValueFragmentArgs::class.java.classLoader
            if (bundle.containsKey("projectId")) {
                // java.util.UUID implements Serializable, so the value is read with the generic
                // Bundle.get and then cast.
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                    Serializable::class.java.isAssignableFrom(UUID::class.java)
                ) {
                    // A stored value of another type makes this cast throw ClassCastException, and
                    // a stored null is rejected just below.
                    projectId = bundle.get("projectId") as UUID?
                    if (projectId == null) {
                        throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            val recordingId: UUID?
            if (bundle.containsKey("recordingId")) {
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                    Serializable::class.java.isAssignableFrom(UUID::class.java)
                ) {
                    // Unlike projectId, a null here is kept, so the key may be present with a null
                    // value. Only a missing key throws.
                    recordingId = bundle.get("recordingId") as UUID?
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recordingId\" is missing and does not have an android:defaultValue")
            }
            return AddValueFragmentArgs(projectId, recordingId)
        }
    }
}
