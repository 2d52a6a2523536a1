package app.login

import app.account2.AccountEvent
import app.resource.AccountDeleteState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ignores [AccountDeleteState.Loading], sends the logout effect for
 * [AccountDeleteState.SampleBatchResult] and raises the error alert for any other state.
 */
class LoginEffectHandler(private val viewModel: LoginViewModel) : FlowCollector<AccountDeleteState> {
    override suspend fun emit(value: AccountDeleteState) {
        when (value) {
            AccountDeleteState.Loading -> return
            is AccountDeleteState.SampleBatchResult -> viewModel.sendEffect(AccountEvent.Close)
            else -> viewModel.sendEvent(UpdateShowErrorAlert(true))
        }
    }
}
