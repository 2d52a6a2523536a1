package app.mvi

import app.state2.Event

/** An event of the app log viewer's view model (app.logs.UpdateLogs). Written from its user. */
interface LogEvent : Event
