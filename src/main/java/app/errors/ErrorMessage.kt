package app.errors

import app.error.DataError

/** The error state's payload for a thrown exception (FlowUseCase, UseCase). */
fun Throwable.toErrorMessage(): DataError = DataError(this)
