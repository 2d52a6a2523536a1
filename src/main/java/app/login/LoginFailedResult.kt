/*
 * Login result that wraps the failure's Throwable and prints as LoginFailed(error=...).
 */
package app.login

data class LoginFailedResult(val error: Throwable) : LoginResult() {
    override fun toString(): String = "LoginFailed(error=$error)"
}
