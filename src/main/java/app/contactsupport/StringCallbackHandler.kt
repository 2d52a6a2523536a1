/*
 * Wraps a callback as a listener: modes 0 to 2 always call it, other modes only on a successful
 * UiState.
 */
package app.contactsupport

import state.UiState

class StringCallbackHandler(
    val mode: Int,
    val callback: () -> Unit
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> callback()
            1 -> callback()
            2 -> callback()
            else -> if ((it as UiState<*>).isSuccess()) callback()
        }
    }
}
