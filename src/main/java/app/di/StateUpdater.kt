package app.di

import androidx.compose.runtime.MutableState

/**
 * Writes a received value into two states:
 * - When [kind] is 0: sets [a] to the boolean value and [b] to its negation.
 * - Otherwise: sets [a] to the value and [b] to true.
 */
class StateUpdater<A,B>(
    private val a: MutableState<A>,
    private val b: MutableState<B>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(kind){
            // Kind 0 expects a Boolean value; any other type throws a ClassCastException on the
            // cast to Boolean.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val aVal = value as A
                a.value = aVal
                @Suppress("UNCHECKED_CAST")
                b.value = (!(aVal as Boolean)) as B
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                a.value = value as A
                @Suppress("UNCHECKED_CAST")
                b.value = true as B
            }
        }
    }
}
