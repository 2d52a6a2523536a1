/*
 * Carries each password edit from onPasswordChanged into LoginUiState.password.
 */
package app.login

data class SetPasswordEvent(val password: String) : LoginEvent() {
    override fun toString(): String = "SetPassword(password=$password)"
}
