/*
 * Holds the single required navigation argument, a project UUID, and rebuilds it from a Bundle.
 * fromBundle is the only path from a Bundle to an instance, and it rejects a bundle whose key is
 * absent or maps to null. equals, hashCode and toString all derive from projectId alone, so two
 * instances holding the same UUID compare equal and hash alike.
 */
package app.loading

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.util.UUID

class BatchNotesFragmentArgs(projectId: UUID) : androidx.navigation.NavArgs {
    @JvmField val projectId: UUID

    init {
        this.projectId = projectId
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BatchNotesFragmentArgs {
            // The bundle is pointed at this class's loader before any value is read back from it.
            bundle.classLoader = BatchNotesFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("projectId")) {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) && !Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                throw UnsupportedOperationException(UUID::class.java.getName().toString() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null passes the containsKey check above and is
            // rejected here instead, so a constructed instance always has a non-null projectId.
            val projectId = bundle.get("projectId") as UUID?
            if (projectId == null) {
                throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
            }
            return BatchNotesFragmentArgs(projectId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatchNotesFragmentArgs) return false
        if (this.projectId != other.projectId) return false
        return true
    }

    override fun hashCode(): Int {
        return projectId.hashCode()
    }

    override fun toString(): String {
        return "BatchNotesFragmentArgs(projectId=$projectId)"
    }
}
