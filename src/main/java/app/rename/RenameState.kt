/*
 * Holds the rename dialog's state, its events and effect, and the reducer that turns each event
 * into a new state copy. RenameEventHandler has the (state, event) -> state shape that
 * StateViewModel accepts as its reducer.
 */
package app.rename

import app.state2.Event

/** The rename dialog's state: the name being entered, its validation message, the save's progress and the error alert. */
data class RenameState(
    val name: String = "",
    val nameErrorMessage: Int? = null,
    val isLoading: Boolean = false,
    val showErrorAlert: Boolean = false,
)

/** What the rename dialog sends: the edited name, or the save request. */
sealed class RenameEvent : Event {
    data class ChangeName(val name: String) : RenameEvent()
    object Save : RenameEvent()
}

/** One-off results of the rename dialog. */
sealed class RenameEffect {
    object Saved : RenameEffect()
}

/**
 * Reduces the rename events: an edited name clears its message; a save checks the name as the batch
 * form does (not blank, shorter than 100 characters) and sets the message when it is refused.
 */
class RenameEventHandler : (RenameState, Event) -> RenameState {
    /**
     * Events it does not know leave the state unchanged. Save only validates the name; it never
     * sets isLoading or stores the name.
     */
    override fun invoke(state: RenameState, event: Event): RenameState = when (event) {
        is RenameEvent.ChangeName -> state.copy(name = event.name, nameErrorMessage = null)
        is RenameEvent.Save -> state.copy(nameErrorMessage = validate(state.name))
        is UpdateLoading -> state.copy(isLoading = event.isLoading)
        is UpdateShowErrorAlert -> state.copy(showErrorAlert = event.showErrorAlert)
        else -> state
    }

    companion object {
        const val MAX_LENGTH = 100

        /** The message for a refused [name], or null when it may be stored. */
        fun validate(name: String): Int? = when {
            // The blank check comes first, so a blank name gets the empty message whatever its
            // length.
            name.isBlank() -> com.jalrezo.masterapp.R.string.rename_error_empty
            // The limit is exclusive: a 99-character name passes, and a 100-character name is
            // refused.
            name.length >= MAX_LENGTH -> com.jalrezo.masterapp.R.string.rename_error_too_long
            else -> null
        }
    }
}
