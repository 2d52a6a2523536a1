/*
 * Holds the graph screen's two required navigation arguments, a project name and a UUID project
 * id, and rebuilds them from a Bundle. fromBundle reads projectName first and projectId second and
 * throws on the first key that is missing or null, so callers get both values or an exception.
 */
package app.graph

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class MeisterGraphFragmentArgs(
    val projectName: String,
    val projectId: UUID
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeisterGraphFragmentArgs {
            // Setting the class loader before any read lets the Serializable UUID be resolved with
            // this class's loader.
            bundle.classLoader = MeisterGraphFragmentArgs::class.java.classLoader
            val projectName : String?
            if (bundle.containsKey("projectName") ) {
                // getString returns null for a key stored with a null value, and the check below
                // rejects that case separately from an absent key.
                projectName = bundle.getString("projectName")
                if (projectName == null) {
                    throw IllegalArgumentException("Argument \"projectName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectName\" is missing and does not have an android:defaultValue")
            }
            val  projectId : UUID?
            if (bundle.containsKey("projectId")) {
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) || Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    // The untyped get is cast to UUID, so a value of another type stored under
                    // projectId throws ClassCastException rather than IllegalArgumentException.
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
            return MeisterGraphFragmentArgs(projectName, projectId)
        }
    }
}
