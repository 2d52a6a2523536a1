/*
 * Describes the navigation from the recordings list to a recording's detail, carrying the
 * recording id under the key "id".
 */
package app.projects.abvrecordings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.io.Serializable
import java.util.UUID

data class ActionAbvRecordingsFragmentToAbvRecordingDetailFragment(
    val id: UUID,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_abvRecordingsFragment_to_abvRecordingDetailFragment
    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read. UUID is Serializable but not Parcelable, so the
            // id is stored through putSerializable.
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putParcelable("id", id as Parcelable)
            } else
                if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    result.putSerializable("id", id as Serializable)
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            return result
        }
}
