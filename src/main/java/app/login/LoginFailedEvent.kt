/*
 * Login event for a failure; reduceEvent clears loading and shows the error alert.
 */
package app.login

data class LoginFailedEvent(val throwable: Throwable) : LoginEvent() {
    override fun toString(): String = "LoginFailed(throwable=$throwable)"
}
