/*
 * Ignores Loading and handles every other account state: a SampleBatchResult sends the
 * AccountDeleteSuccess effect, and any other state sends the event
 * FactoryResetRunningChanged(true).
 */
package app.account2

import app.state2.AccountDeleteState
import kotlinx.coroutines.flow.FlowCollector

class AuthStateCollector(
    private val viewModel: AccountViewModel
) : FlowCollector<AccountDeleteState> {
    override suspend fun emit(value: AccountDeleteState) {
        if (value != AccountDeleteState.Loading) {
            if (value is AccountDeleteState.SampleBatchResult) {
                viewModel.sendEffect(AccountDeleteSuccess)
            } else {
                viewModel.sendEvent(FactoryResetRunningChanged(true))
            }
        }
    }
}
