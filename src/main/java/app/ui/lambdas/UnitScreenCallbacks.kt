/*
 * A zero-argument callback that reads or writes one shared MutableState, with the integer kind
 * chosen at construction picking the action. Kinds 0 and 1 return a value read from the state.
 * Kind 10 returns the back stack entries whose navigator is "composable". All other kinds set
 * false, true or null, or toggle a Boolean, and return Unit.
 */
package app.ui.lambdas

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

// Shared callback for several call sites; [kind] selects the behaviour.
class UnitScreenCallbacks(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return readDerivedState(state)
            1 -> return readStateSnapshot(state)
            2, 3 -> state.value = false
            4 -> state.value = false
            5 -> state.value = false
            6 -> state.value = false
            7 -> state.value = false
            8 -> state.value = false
            9 -> state.value = false
            10 -> {
                // Throws ClassCastException unless the state holds a List whose elements are all
                // NavBackStackEntry.
                return (state.value as List<*>).filter {
                    (it as NavBackStackEntry).destination.navigatorName == "composable"
                }
            }
            11 -> state.value = null
            // The toggle needs a non-null Boolean in the state. A null value makes the cast throw.
            12, 13, 14, 15 -> state.value = !(state.value as Boolean)
            16 -> state.value = false
            17, 18 -> state.value = true
            19, 20, 21, 22 -> state.value = false
            23 -> state.value = false
            24, 25 -> state.value = true
            26 -> state.value = false
            27, 28 -> state.value = true
            else -> state.value = true
        }
        // Write-only kinds return Unit, so callers typed as () -> Any? always get a non-null
        // result.
        return Unit
    }
}
