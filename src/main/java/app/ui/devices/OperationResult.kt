/*
 * Wraps an operation's outcome as a status plus optional data and an optional error. The companion
 * factories fix which fields each status carries. fromException maps an exception whose cause is
 * an IOException to OFFLINE and every other exception to ERROR.
 */
package app.ui.devices

import java.io.IOException

/**
 * Generic result wrapper holding a status, optional data and an optional error
 */
data class OperationResult(
    val status: Status2,
    val data: Any? = null,
    val throwable: Throwable? = null,
) {
    val isSuccess get() = status == Status2.SUCCESS
    val isError get() = status == Status2.ERROR
    val isLoading get() = status == Status2.LOADING
    val isOffline get() = status == Status2.OFFLINE

    /**
     * The text reads "Resource(...)" rather than the class name, so logs show that label.
     */
    override fun toString(): String = "Resource(status=$status, data=$data, throwable=$throwable)"

    enum class Status2 {
        SUCCESS,
        ERROR,
        LOADING,
        OFFLINE
    }

    companion object {
        /**
         * T only types the argument; data is stored as Any?, so readers must cast it back.
         */
        fun <T> success(data: T?) = OperationResult(Status2.SUCCESS, data)

        fun <T> error(throwable: Throwable, data: T? = null) = OperationResult(Status2.ERROR, data, throwable)

        fun <T> loading(data: T? = null) = OperationResult(Status2.LOADING, data)

        /**
         * OFFLINE always gets a new Throwable, so throwable is non-null here just as it is for
         * ERROR.
         */
        fun <T> offline(data: T? = null) = OperationResult(Status2.OFFLINE, data, Throwable("Device is offline"))

        /**
         * Only the direct cause is checked. A RuntimeException wrapping an IOException gives
         * OFFLINE, but a bare IOException with no cause gives ERROR.
         */
        fun <T> fromException(e: Exception): OperationResult = when (e.cause) {
            is IOException -> offline<T>()
            else -> error<T>(e)
        }
    }
}
