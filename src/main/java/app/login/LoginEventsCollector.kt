package app.login

import app.auth.EmailParams
import app.resource.AccountDeleteState

/**
 * Sends the password-reset mail for the e-mail from the route arguments and feeds the results to
 * the view model: loading, then the success or the error alert.
 */
class LoginEventsCollector(private val viewModel: LoginViewModel) {
    suspend fun collectEvents() =
        viewModel.userUseCase(EmailParams(viewModel.routeArgs.email)).collect {
            viewModel.sendEvent(UpdateLoading(it.isLoading()))
            when (it) {
                is AccountDeleteState.SampleBatchResult -> viewModel.sendEvent(UpdateShowPasswordResetSuccessAlert(true))
                is AccountDeleteState.Loading -> Unit
                else -> viewModel.sendEvent(UpdateShowErrorAlert(true))
            }
        }
}
