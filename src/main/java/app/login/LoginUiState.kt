/*
 * Immutable screen state that LoginViewModel replaces with a copy for each reduced event: the
 * typed password, its visibility, the loading flag and three alert flags.
 */
package app.login

import app.state2.LedIntensityStateData

/**
 * State for user login UI.
 */
data class LoginUiState(
    val password: String,
    val isPasswordVisible: Boolean,
    val isLoading: Boolean,
    val showErrorAlert: Boolean,
    val showPasswordResetSuccessAlert: Boolean,
    val showDifferentUserAlert: Boolean,
) : LedIntensityStateData {
    override fun toString(): String =
        "State(password=$password, isPasswordVisible=$isPasswordVisible, isLoading=$isLoading, " +
            "showErrorAlert=$showErrorAlert, showPasswordResetSuccessAlert=$showPasswordResetSuccessAlert, " +
            "showDifferentUserAlert=$showDifferentUserAlert)"

    companion object {
        /**
         * Starting state for StateViewModel; the empty password keeps the continue button text
         * styled as disabled until six characters are typed.
         */
        val INITIAL = LoginUiState(
            password = "",
            isPasswordVisible = false,
            isLoading = false,
            showErrorAlert = false,
            showPasswordResetSuccessAlert = false,
            showDifferentUserAlert = false,
        )
    }
}
