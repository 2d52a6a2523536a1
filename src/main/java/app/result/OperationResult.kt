/*
 * Wraps a status with optional data and an optional error; the factory methods keep these fields
 * consistent with the status.
 */
package app.result

/**
 * The outcome of a background operation as the screens observe it: loading, success with [data] or
 * error with [error]. Written from its callers (contact support, saving a measurement).
 */
data class OperationResult<out T>(val status: Status, val data: T?, val error: Throwable?) {
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        @JvmStatic fun <T> success(data: T): OperationResult<T> = OperationResult(Status.SUCCESS, data, null)
        @JvmStatic fun <T> error(error: Throwable): OperationResult<T> = OperationResult(Status.ERROR, null, error)
        /**
         * Loading carries neither data nor error, success keeps the error null, and error keeps
         * the data null.
         */
        @JvmStatic fun <T> loading(): OperationResult<T> = OperationResult(Status.LOADING, null, null)
    }
}
