package app.state2

/** A one-off effect a screen's view model sends (navigation, a snackbar, a permission request); the screens' effect types implement it. */
interface Action
