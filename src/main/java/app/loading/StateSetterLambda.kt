/*
 * Writes each received string into a Compose MutableState, whatever kind the instance was built
 * with.
 */
package app.loading

class StateSetterLambda(private val state: androidx.compose.runtime.MutableState<String>, private val kind: Int,) : Function1<String, Unit> {

    override fun invoke(s: String) {
        when (kind) {
            0 -> state.value = s
            else -> state.value = s
        }
    }
}
