/*
 * Navigation arguments that hold one required UUID, read back from a Bundle. fromBundle sets the
 * bundle's class loader to this class's loader before it reads. It then requires the "id" key to
 * be present and to hold a non-null value. Otherwise it throws IllegalArgumentException.
 */
package app.correction

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

public data class ProjectAlcoholCorrectionFragmentArgs(
    public val id: UUID,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ProjectAlcoholCorrectionFragmentArgs {
            bundle.setClassLoader(ProjectAlcoholCorrectionFragmentArgs::class.java.classLoader)
            val __id : UUID?
            if (bundle.containsKey("id")) {
                // UUID implements Serializable, so this check always passes and the else branch is
                // never reached.
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                        Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    // A stored value of a type other than UUID makes this cast throw
                    // ClassCastException.
                    __id = bundle.get("id") as UUID?
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ProjectAlcoholCorrectionFragmentArgs(__id)
        }
    }
}
