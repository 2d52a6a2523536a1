package app.login

import app.state.AccountDeleteState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ignores [AccountDeleteState.Loading], sends an effect for
 * [AccountDeleteState.SampleBatchResult] and raises the alert event for any other state.
 */
class LoginEffectHandler(private val viewModel: LoginViewModel) : FlowCollector<AccountDeleteState> {
    /**
     * Only SampleBatchResult sends an effect. Loading changes nothing, and every other state,
     * failures included, turns on the alert.
     */
    override suspend fun emit(value: AccountDeleteState) {
        when (value) {
            AccountDeleteState.Loading -> return
            is AccountDeleteState.SampleBatchResult -> viewModel.sendEffect(SettingsFlowAdapter.effect)

            else ->
                viewModel.sendEvent(
                    ChangeNameAlertChanged(true)
                )
        }
    }
}
