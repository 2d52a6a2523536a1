/*
 * Pairs an ErrorCode with the Throwable it came from, as a BlacklistContinuation.
 */
package app.error

data class CommonError(
    val code: ErrorCode,
    val originalException: Throwable,
) : BlacklistContinuation()
