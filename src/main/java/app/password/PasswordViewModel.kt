package app.password

import app.state2.BaseViewModel
import app.state2.Effect

/**
 * Starts from an empty password, so submitting before typing is always rejected.
 */
class PasswordViewModel : BaseViewModel<State, UpdatePassword, Effect>(State(""), PasswordReducer()) {

    // Compares the entered password with the fixed one and reports the result as an effect
    fun submitPassword() {
        // Exact, case-sensitive string comparison against the current state.
        if (state.value.password == "PASSWORD_PLACEHOLDER") {
            sendEffect(PasswordAccepted)
        } else {
            sendEffect(PasswordRejected)
        }
    }
}
