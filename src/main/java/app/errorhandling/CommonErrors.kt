/*
 * Turns any throwable into a CommonError, choosing its ErrorCode by the throwable's runtime type.
 */
package app.errorhandling

import app.error.CommonError
import app.error.ErrorCode
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * The app's error value of this exception (as the merged Camera2CaptureRequestBuilder.toCommonError
 * maps it): its kind by exception type, with the exception kept.
 */
fun Throwable.toCommonError(): CommonError {
    // The first matching branch wins, so subclasses take their parent's code. For example, a
    // NumberFormatException, being an IllegalArgumentException, gets code 3.
    val code = when (this) {
        is NullPointerException -> ErrorCode.NullPointerException
        is IllegalStateException -> ErrorCode.IllegalStateException
        is IllegalArgumentException -> ErrorCode.IllegalArgumentException
        is ArrayIndexOutOfBoundsException -> ErrorCode.ArrayIndexOutOfBoundsException
        is SSLPeerUnverifiedException -> ErrorCode.SecurityCheck
        else -> ErrorCode.Unknown
    }
    return CommonError(code, this)
}
