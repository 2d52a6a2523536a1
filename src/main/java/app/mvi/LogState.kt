package app.mvi

/** The state of the app log viewer (app.logs.LogsState). Written from its user. */
interface LogState
