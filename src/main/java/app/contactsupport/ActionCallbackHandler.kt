/*
 * Adapts a no-argument callback into a one-argument function whose mode picks the behaviour. Mode
 * 8 returns the callback's result, mode 6 returns another call's result, and the remaining modes
 * return Unit.
 */
package app.contactsupport

import database.DatabaseConnection
import state.UiState

class ActionCallbackHandler(
    val mode: Int,
    val callback: () -> Any?
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        when (mode) {
            0 -> callback()
            1 -> callback()
            2 -> callback()
            3 -> callback()
            4 -> callback()
            // Only a successful UiState runs the callback here and in the else branch.
            5 -> if ((it as UiState<*>).isSuccess()) callback()
            6 -> return androidx.room.I_2.a(callback, it as DatabaseConnection)
            7 -> callback()
            8 -> return callback()
            else -> if ((it as UiState<*>).isSuccess()) callback()
        }
        return Unit
    }
}
