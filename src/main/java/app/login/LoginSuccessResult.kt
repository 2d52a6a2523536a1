package app.login

import app.auth.AuthStateHolder

/**
 * The custom toString leaves out the class name's "Result" suffix.
 */
data class LoginSuccessResult(val user: AuthStateHolder) : LoginResult() {
    override fun toString(): String = "LoginSuccess(user=$user)"
}
