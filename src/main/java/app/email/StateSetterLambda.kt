/*
 * Writes a value into one shared state holder, with an integer kind choosing how the incoming
 * value is cast or converted before it is stored. Most kinds store the value unchanged after a
 * type cast, some derive a Boolean, and one passes the state on to an event handler.
 */
package app.email

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.projects.recordings.composables.handleEvent
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionMethod
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoMethod
import events.RecordingsEvent
import loading.LoadState
import loading.TargetLoadState
import app.tools.ui.ToolMethod

// Shared body of several state-updating callbacks; [kind] selects which one runs.
class StateSetterLambda(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit
{
    override fun invoke(value: Any?)
    {
        // If the value's runtime type does not fit the chosen kind, the cast throws
        // ClassCastException and the state keeps its old value.
        when (kind)
        {
            0 -> state.value = value as String
            1 -> state.value = value as Boolean
            2 -> state.value = value as ToolMethod
            3, 4, 5, 6, 7 -> state.value = value as String
            8 -> state.value = value as Boolean
            // Stores whether the text names any entry of the enum, ignoring letter case; text that
            // matches no entry stores false.
            9 -> (value as String).let { name ->
                state.value =
                    RecordingCustomValueDefaultType.entries.any { it.name.equals(other = name, ignoreCase = true) }
            }

            10 -> (value as String).let { name ->
                state.value =
                    RecordingLabel.DefaultType.entries.any { it.name.equals(other = name, ignoreCase = true) }
            }

            // The reported value is ignored; the section is always closed.
            11 -> state.value = false
            12 -> state.value = false
            // Nothing is written in this branch; the state and the event are passed to
            // handleEvent.
            13 -> handleEvent(state = state, event = value as RecordingsEvent)
            14 -> state.value = value as Boolean
            15 -> state.value = value as ToolZalvezaBrixCorrectionMethod
            16 -> state.value = value as Boolean
            17 -> state.value = value as ToolAlreNoMethod
            18 -> state.value = value as Boolean
            19 -> state.value = (value as TextLayoutResult).d()
            else -> state.value = (value as LoadState) is TargetLoadState
        }
    }
}
