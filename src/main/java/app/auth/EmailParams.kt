package app.auth

/**
 * A data class holding a single email string, with value equality.
 */
data class Params(val email: String)
