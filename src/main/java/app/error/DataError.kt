package app.error

/** The error an exception-backed state (AccountDeleteState.Error) carries: the thrown exception. */
open class DataError(val throwable: Throwable)
