/*
 * Enumerates error kinds, each with a fixed number, and declares the empty base of the app's error
 * values.
 */
package app.error

/**
 * The kind of error a [CommonError] carries (named ErrorType where the merged camera file maps
 * exceptions to it); [value] is the number shown in an error's details.
 */
enum class ErrorCode(val value: Int) {
    /**
     * The fallback kind for any exception that toCommonError does not match.
     */
    Unknown(0),
    NullPointerException(1),
    IllegalStateException(2),
    IllegalArgumentException(3),
    ArrayIndexOutOfBoundsException(4),
    /**
     * Stands for an SSL peer verification failure.
     */
    SecurityCheck(5),
}

/** The base of the app's error values ([CommonError]). */
abstract class BlacklistContinuation
