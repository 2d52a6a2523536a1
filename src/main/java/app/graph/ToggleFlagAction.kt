/*
 * Inverts a shared boolean MutableState and marks a LayoutState dirty, packaged as a no-argument
 * function; every kind runs the same steps.
 */
package app.graph

import androidx.compose.runtime.MutableState
import constraint.LayoutState

class ToggleFlagAction(
    private val state: MutableState<Boolean>,
    private val holder: LayoutState,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // kind only chooses among identical branches.
        when (kind) {
            0 -> {
                // For example, false becomes true and then false again over two calls, but
                // holder.dirty stays true because nothing here ever clears it.
                val current = state.value
                state.value = !current
                holder.dirty = true
            }
            1 -> {
                val current = state.value
                state.value = !current
                holder.dirty = true
            }
            2 -> {
                val current = state.value
                state.value = !current
                holder.dirty = true
            }
            3 -> {
                val current = state.value
                state.value = !current
                holder.dirty = true
            }
            4 -> {
                val current = state.value
                state.value = !current
                holder.dirty = true
            }
            else -> {
                val current = state.value
                state.value = !current
                holder.dirty = true
            }
        }
    }
}
