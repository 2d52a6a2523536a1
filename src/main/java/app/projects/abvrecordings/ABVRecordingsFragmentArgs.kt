/*
 * Rebuilds this screen's navigation arguments from a Bundle. fromBundle reads the required
 * projectId entry and wraps it in the data class. It throws when the key is absent or holds null.
 */
package app.projects.abvrecordings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class ABVRecordingsFragmentArgs(
    val projectId: UUID,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ABVRecordingsFragmentArgs {
            // Points the bundle at this class's loader before any value is read, so stored entries
            // unpack with the app's classes.
            bundle.classLoader = ABVRecordingsFragmentArgs::class.java.classLoader
            val projectId: UUID
            if (bundle.containsKey("projectId")) {
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) || Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    // A key that is present but holds null is rejected, just like a missing key.
                    projectId = bundle.get("projectId") as UUID?
                        ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            return ABVRecordingsFragmentArgs(projectId)
        }
    }
}
