package app.state2

/** A one-off event a view model hands its screen as an effect (the firmware update's outcome). Written from its users. */
interface ViewEvent
