/*
 * Describes one navigation action to the instrument measurements screen. It holds an instrument's
 * name and id plus an optional project UUID. Each time `arguments` is read, these values are
 * packed into a Bundle under fixed string keys, and `actionId` supplies the destination.
 */
package app.project.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.io.Serializable
import java.util.UUID

data class ActionInstrumentsSettingsFragmentToInstrumentMeasurementsFragment(
    val instrumentName: String,
    val instrumentId: String,
    val projectId: UUID? = null,
) : NavDirections {

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so separate reads never share one instance.
            val result = Bundle()
            result.putString("instrumentName", this.instrumentName)
            result.putString("instrumentId", this.instrumentId)
            // projectId is written from the field (null when unset); UUID is Serializable,
            // so the second branch is the one taken.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putParcelable("projectId", this.projectId as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putSerializable("projectId", this.projectId as Serializable?)
            } else {
                throw UnsupportedOperationException("${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * The resource id is fixed for the class, so every instance navigates along the same action
     * whatever its arguments.
     */
    override val actionId: Int = R.id.action_instrumentsSettingsFragment_to_instrumentMeasurementsFragment
}
