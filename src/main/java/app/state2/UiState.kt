package app.state2

/** A screen's state (marker of the screens' state classes). */
interface UiState
