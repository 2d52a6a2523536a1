/*
 * Reads the acknowledgment argument back out of a navigation Bundle, under the same
 * "acknowledgment" key that the matching action writes. fromBundle sets the class loader, requires
 * the key, checks that AcknowledgmentItem is Parcelable or Serializable, then reads and casts the
 * value. A missing key or a null value throws IllegalArgumentException, and a type that is neither
 * throws UnsupportedOperationException.
 */
package about

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.settings.about.AcknowledgmentItem
import java.io.Serializable

data class AcknowledgeDetailFragmentArgs(
    val acknowledgment: AcknowledgmentItem
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AcknowledgeDetailFragmentArgs {
            // The class loader is set before any read so that unparcelling can resolve
            // AcknowledgmentItem.
            bundle.classLoader = AcknowledgeDetailFragmentArgs::class.java.classLoader
            val hasAcknowledgment = bundle.containsKey("acknowledgment")
            return if (hasAcknowledgment) {
                run {
                    // This tests the declared class, not the stored value, so it passes or fails
                    // the same way for every bundle.
                    if (!Parcelable::class.java.isAssignableFrom(AcknowledgmentItem::class.java) &&
                        !Serializable::class.java.isAssignableFrom(AcknowledgmentItem::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            AcknowledgmentItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    val acknowledgment = bundle.get("acknowledgment") as AcknowledgmentItem?
                    if (acknowledgment == null) {
                        throw IllegalArgumentException(
                            "Argument \"acknowledgment\" is marked as non-null but was passed a null value."
                        )
                    }
                    AcknowledgeDetailFragmentArgs(acknowledgment)
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"acknowledgment\" is missing and does not have an android:defaultValue"
                )
            }
        }
    }
}
