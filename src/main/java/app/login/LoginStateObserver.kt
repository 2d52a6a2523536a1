package app.login

import app.account2.AccountEvent
import app.auth.AccountChanged
import app.auth.DeviceLimitReached
import app.auth.EmailPasswordParams
import app.auth.UserSuccess
import app.resource.AccountDeleteState

/** Logs in (or registers) with the route's e-mail and the typed password; the outcome decides the next step. */
internal suspend fun LoginViewModel.LoginStateObserver() {
    // The password is read once here, so edits made after collection starts do not affect this
    // attempt.
    val params = EmailPasswordParams(
        email = routeArgs.email,
        password = state.value.password,
        isRegistering = routeArgs.isRegistering,
    )
    loginUseCase.invoke(params).collect { loginResult ->
        sendEvent(UpdateLoading(loginResult.isLoading()))
        when (loginResult) {
            is AccountDeleteState.Error -> sendEvent(LoginFailedEvent(loginResult.error.throwable))
            is AccountDeleteState.Failed -> sendEvent(UpdateShowErrorAlert(true))
            is AccountDeleteState.SampleBatchResult -> when (val authResult = loginResult.data) {
                // A different user's data is present: the confirmation alert rather than a failure.
                AccountChanged -> sendEvent(UpdateShowDifferentUserAlert(true))
                is UserSuccess -> {
                    // Sync completes before the sheet closes.
                    syncService.sync()
                    sendEffect(LoginSuccessResult(authResult.user))
                }
                DeviceLimitReached -> sendEffect(AccountEvent.Settings)
                else -> Unit
            }
            else -> Unit
        }
    }
}
