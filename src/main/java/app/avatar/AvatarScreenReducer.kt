/*
 * A pure reducer: each update event returns a copy of the state with one field replaced.
 */
package app.avatar

import app.state2.Event

/** The avatar page's state after each of its events (the view model's reducer). */
object AvatarScreenReducer : (AvatarScreenState, Event) -> AvatarScreenState {
    /**
     * Any event it does not match returns the same state instance unchanged.
     */
    override fun invoke(state: AvatarScreenState, event: Event): AvatarScreenState = when (event) {
        is UpdateFirebaseUser -> state.copy(firebaseUser = event.firebaseUser)
        is UpdateAvatar -> state.copy(avatarUri = event.avatarUri)
        is UpdateLoading -> state.copy(isLoading = event.isLoading)
        is UpdateShowErrorAlert -> state.copy(showErrorAlert = event.showErrorAlert)
        else -> state
    }
}
