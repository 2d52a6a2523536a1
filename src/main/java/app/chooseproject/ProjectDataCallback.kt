/*
 * Adapts a one-argument callback to the two-argument onResult by pairing the passed value with the
 * current value of state. The constructor that takes state first gives kind 0, and the other
 * constructor gives kind 1.
 */
package app.chooseproject

import androidx.compose.runtime.State
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.tools.ui.ToolMethod

class ProjectDataCallback private constructor(
    private val onResult: (Any?, Any?) -> Unit,
    private val state: State<Any?>,
    private val kind: Int
) : (Any?) -> Unit {

    constructor(
        onResult: (Any?, Any?) -> Unit,
        state: State<Any?>,
    ) : this(onResult, state, 1)


    constructor(
        state: State<Any?>,
        onResult: (Any?, Any?) -> Unit
    ) : this(onResult, state, 0)

    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 expects a ProjectData and skips the call while state is null. onResult
            // receives the state first and the ProjectData second.
            0 -> {
                val q = value as ProjectData
                val uiState = state.value as ProjectWithData?
                uiState?.let {
                    onResult(uiState, q)
                }
            }
            // Kind 1 passes the ToolMethod first and the state value second, even when that value
            // is null. Any other kind does nothing.
            1 -> {
                val p = value as ToolMethod
                onResult(p, state.value)
            }
        }
    }
}
