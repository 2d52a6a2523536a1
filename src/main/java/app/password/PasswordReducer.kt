/*
 * Handles an UpdatePassword event by copying the state with the new password; it emits no effect.
 */
package app.password

import app.state2.Effect
import app.state2.Reducer

class PasswordReducer : Reducer<State, UpdatePassword, Effect> {
    override fun reduce(previousState: State, event: UpdatePassword): Pair<State, Effect?> =
        previousState.copy(password = event.password) to null
}
