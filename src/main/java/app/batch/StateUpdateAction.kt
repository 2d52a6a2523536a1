/*
 * Provides one function-object type for sheet result callbacks. Invoking it casts the value to the
 * type its kind expects, stores it in the shared state, then pops back or navigates. Kinds 0 to 4
 * and any unknown kind pop after storing. Kind 5 navigates to ShowDialogEvent, and kind 6 only
 * reads the state.
 */
package app.batch

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.brewing.project.InstrumentEntity
import app.brewing.project.ProjectWithData
import app.brewing.project.Recipe
import app.chooseproject.ShowDialogEvent
import app.devices.add.ConnectInstrument
import app.devices.add.SignUp
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.masterapp.enums.InstrumentType

/**
 * Stores a selected value in [state] and navigates on; [kind] selects the value type and target.
 */
class StateUpdateAction(
    private val navigator: NavController,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A value of the wrong type throws ClassCastException before the state is written, so
        // nothing is stored and no navigation happens.
        when (kind) {
            0 -> { state.value = value as String; navigator.popBackStack() }
            1 -> { state.value = value as Recipe; navigator.popBackStack() }
            2 -> { state.value = value as ApplicationType; navigator.popBackStack() }
            3 -> { state.value = value as String; navigator.popBackStack() }
            4 -> { state.value = value as InstrumentEntity; navigator.popBackStack() }
            5 -> { state.value = value as ProjectWithData; navigator.navigate(ShowDialogEvent) }
            // Here the state holds a flag that decides between connecting the instrument and signing up.
            6 -> { val type = value as InstrumentType; if (state.value as Boolean) navigator.navigate(ConnectInstrument(type)) else navigator.navigate(SignUp) }
            else -> { state.value = value as String; navigator.popBackStack() }
        }
    }

    /**
     * Takes its arguments in the swapped order and fixes kind to 5.
     */
    constructor(state: MutableState<Any?>, navigator: NavController) : this(navigator, state, 5)
}
