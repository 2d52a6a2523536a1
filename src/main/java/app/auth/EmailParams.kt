package app.auth

/**
 * A data class holding a single email string, with value equality: the mail a password reset is sent to.
 */
data class EmailParams(val email: String)
