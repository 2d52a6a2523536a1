/*
 * Holds an email and password pair as one parameter object.
 */
package app.auth

data class LoginParams(
    val email: String,
    val password: String
)
