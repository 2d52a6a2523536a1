package app.login

import app.account.AccountDeleteState
import app.auth.AuthResultData
import app.auth.EmailPasswordParams
import app.auth.UserSuccess
import app.error.CommonError

internal suspend fun LoginViewModel.LoginStateObserver() {
    // The password is read once here, so edits made after collection starts do not affect this
    // attempt.
    val params: EmailPasswordParams = EmailPasswordParams(
        email = routeArgs.email,
        password = state.value.password,
        isRegistering = routeArgs.isRegistering,
    )
    loginUseCase.invoke(params).collect { loginResult: AccountDeleteState<AuthResultData> ->
        sendEvent(UpdateEvent(loginResult.isLoading))
        when (loginResult) {
            is AccountDeleteState.Error -> {
                // This cast throws if an error type other than CommonError is emitted.
                val exception: Throwable = (loginResult.error as CommonError).originalException
                sendEvent(LoginFailedEvent(exception))
            }
            is AccountDeleteState.SampleBatchResult -> {
                when (val authResult: AuthResultData = loginResult.data) {
                    AuthResultData.None -> {
                        // A None result means a different user's data is present, which triggers
                        // the confirmation alert rather than a failure.
                        sendEvent(DifferentUserAlertChanged(true))
                    }
                    is UserSuccess -> {
                        sendEvent(LoginSuccessEvent((authResult as UserSuccess).user))
                    }
                    AuthResultData.Denied -> {
                        sendEvent(LoginDeniedEvent)
                    }
                }
            }
            else -> Unit
        }
    }
}
