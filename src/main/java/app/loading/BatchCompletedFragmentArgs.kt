/*
 * Rebuilds this fragment's navigation arguments from a Bundle and requires a non-null UUID under
 * the "projectId" key, failing with an exception otherwise.
 */
package app.loading

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class BatchCompletedFragmentArgs(
    val projectId: UUID
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BatchCompletedFragmentArgs {
            // The class loader is set before any read so that deserializing the stored value can
            // resolve this app's classes.
            bundle.classLoader = BatchCompletedFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("projectId")) {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) && !Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast is checked, so a value of another type throws ClassCastException here
            // rather than reaching the null check below.
            val value = bundle.get("projectId") as UUID?
            if (value == null) {
                throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
            }
            return BatchCompletedFragmentArgs(value)
        }
    }
}
