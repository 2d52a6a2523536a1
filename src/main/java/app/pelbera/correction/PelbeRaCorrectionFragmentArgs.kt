/*
 * Rebuilds this screen's navigation arguments from a Bundle. A missing or null "id" throws
 * IllegalArgumentException.
 */
package app.pelbera.correction

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class PelbeRaCorrectionFragmentArgs(
    val id: UUID
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelbeRaCorrectionFragmentArgs {
            // Sets the bundle's class loader so the stored UUID can be deserialized.
            bundle.classLoader = PelbeRaCorrectionFragmentArgs::class.java.classLoader
            return PelbeRaCorrectionFragmentArgs(
                id = if (bundle.containsKey("id")) {
                    // UUID implements Serializable, so this guard passes at runtime.
                    if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) &&
                        !Serializable::class.java.isAssignableFrom(UUID::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // A key that is present but holds null still fails, because id is non-null.
                    bundle["id"] as UUID?
                        ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                } else throw IllegalArgumentException(
                    "Required argument \"id\" is missing and does not have an android:defaultValue"
                )
            )
        }
    }
}
