/*
 * Describes the navigation step from the acknowledgment list to its detail, carrying one
 * AcknowledgmentItem. actionId names the action resource, and arguments stores the item under
 * "acknowledgment", the key that AcknowledgeDetailFragmentArgs.fromBundle reads.
 */
package about

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.about.AcknowledgmentItem
import java.io.Serializable

data class ActionAcknowledgeListFragmentToAcknowledgeDetailFragment(
    val acknowledgment: AcknowledgmentItem
) : NavDirections {
    override val actionId: Int = R.id.action_acknowledgeListFragment_to_acknowledgeDetailFragment

    /**
     * A fresh Bundle is built on every access of this getter.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is tried first, so a type implementing both interfaces is stored as
            // Parcelable, and a type with neither throws.
            if (Parcelable::class.java.isAssignableFrom(AcknowledgmentItem::class.java)) {
                bundle.putParcelable("acknowledgment", acknowledgment as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AcknowledgmentItem::class.java)) {
                bundle.putSerializable("acknowledgment", acknowledgment as Serializable)
            } else {
                throw UnsupportedOperationException(
                    AcknowledgmentItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }
}
