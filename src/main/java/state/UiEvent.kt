package state

/** A one-off event a screen's view model sends to its UI (navigation, a snackbar). */
interface UiEvent
