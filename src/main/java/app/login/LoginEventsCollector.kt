package app.login

import app.auth.EmailParams
import app.bluetooth.collectors.StateCollector

/**
 * Looks up the account for the e-mail from the route arguments and feeds
 * the results to the view model.
 */
class LoginEventsCollector(private val viewModel: LoginViewModel) {
    /**
     * Each value emitted for the route e-mail goes to a StateCollector built from this view model
     * and the argument 7.
     */
    suspend fun collectEvents() =
        viewModel.userUseCase(EmailParams(viewModel.routeArgs.email)).collect(StateCollector(viewModel, 7))
}
