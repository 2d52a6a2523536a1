package app.login

import app.auth.AuthStateHolder

/**
 * The custom toString leaves out the class name's "Event" suffix.
 */
data class LoginSuccessEvent(val user: AuthStateHolder) : LoginEvent() {
    override fun toString(): String = "LoginSuccess(user=$user)"
}
