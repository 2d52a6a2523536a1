package app.auth

/** A provider sign-in that completed without a user. */
data object SignInNoUserState

/** A provider sign-in the user cancelled (expected; no error shown). */
data object SignInCancelledState

/** A provider sign-in that failed with [error]. */
data class SignInErrorState(val error: Exception)
