/*
 * Pushes a text into shared state and forwards it to [onChange]; kind 0 sets the state to false
 * instead of storing the text, and in both kinds the state is written before the text is
 * forwarded.
 */
package app.batches

import androidx.compose.runtime.MutableState

/**
 * String callback that updates [state] and forwards the text to [onChange].
 */
class BatchesTextCallback(
    val kind: Int,
    val onChange: (Any?) -> Any?,
    val state: MutableState<Any?>,
) : (String) -> Unit {
    override fun invoke(p0: String) {
        when (kind) {
            0 -> {
                val text = p0

                state.value = false
                onChange(text)
            }
            else -> {
                val query = p0
                state.value = query
                onChange(query)
            }
        }
    }
}
