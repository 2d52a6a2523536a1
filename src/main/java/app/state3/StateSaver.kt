/*
 * Turns one of several state holders into a Bundle for saving, with kind choosing both the type
 * target must have and how it is converted.
 */
package app.state3

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.activity.SavedStateHolder
import app.dispatch.SavedStateValues
import app.savedstate.StateProvider
import app.ui.navigation.NavStateOwner
import saveable.ListBundleSource

/**
 * Saves the state of [target]; [kind] selects how the target is turned into a [Bundle].
 */
class StateSaver(
    val target: Any,
    val kind: Int,
) : StateProvider {

    override fun saveState(): Bundle = when (kind) {
        0 -> {
            val o = target as SavedStateValues
            // Iterates over copies of the maps.
            for (e in o.stateFlows.toMap().entries) o.saveValue(e.value.value, e.key)
            for (e in o.stateProviders.toMap().entries) o.saveValue(e.value.saveState(), e.key)
            // The bundle is built from pending after both loops have run, with one entry per key.
            bundleOf(
                *o.pending.map { (k, v) -> k to v }.toTypedArray()
            )
        }
        // A null saved state becomes Bundle.EMPTY, so a Bundle is always returned.
        1 -> (target as NavStateOwner).saveState() ?: Bundle.EMPTY
        2 -> {
            val n = target as NavHostFragment
            // The graph id is written only when it is non-zero; a zero id gives an empty bundle.
            if (n.graphId != 0) bundleOf(
                "android-support-nav:fragment:graphId" to n.graphId
            ) else Bundle.EMPTY
        }
        3 -> SavedStateHolder.saveState(target as SavedStateHolder)
        else -> {
            // Each saved list is stored as a Parcelable ArrayList under its key, and lists that
            // are not already an ArrayList are copied into one first.
            val map = (target as ListBundleSource).saveValues()
            val bundle = Bundle()
            for ((key, value) in map) {
                @Suppress("UNCHECKED_CAST")
                bundle.putParcelableArrayList(
                    key,
                    (if (value is ArrayList<*>) value else ArrayList(value)) as ArrayList<Parcelable>,
                )
            }
            bundle
        }
    }
}
