package app.state2

/** A one-off event a view model sends to its screen (an export's outcome). Written from its users. */
interface UiEvent
