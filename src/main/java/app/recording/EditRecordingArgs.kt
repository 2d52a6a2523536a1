/*
 * Rebuilds the edit-recording screen's navigation arguments from a Bundle, where projectId and
 * recordingId are required non-null UUIDs. fromBundle reads the keys in turn and throws before
 * building anything if a key is missing or holds null.
 */
package app.recording

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class EditRecordingFragmentArgs(
    val projectId: UUID,
    val recordingId: UUID,
    ) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditRecordingFragmentArgs {
            // Points the bundle at this class's class loader before any value is read, so
            // parcelled values can be resolved.
            bundle.setClassLoader(EditRecordingFragmentArgs::class.java.classLoader)
            val __projectId : UUID?
            if (bundle.containsKey("projectId")) {
                // UUID implements Serializable, so the value is read with Bundle.get and cast; a
                // stored value of another type makes the cast throw ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                    Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    __projectId = bundle.get("projectId") as UUID?
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected with its own message,
                // separate from the missing-key case.
                if (__projectId == null) {
                    throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            val __recordingId : UUID?
            if (bundle.containsKey("recordingId")) {
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                    Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    __recordingId = bundle.get("recordingId") as UUID?
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__recordingId == null) {
                    throw IllegalArgumentException("Argument \"recordingId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recordingId\" is missing and does not have an android:defaultValue")
            }
            return EditRecordingFragmentArgs(__projectId, __recordingId)
        }
    }
}
