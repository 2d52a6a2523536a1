package app.di

import app.auth.AuthResult
import app.auth.LogoutUseCase2
import app.auth.UserSuccess
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.NoWhenBranchMatchedException
import kotlin.time.Duration.Companion.seconds
import state.AccountDeleteState

class ResultCollector(private val viewModel: StartupViewModel) : FlowCollector<AccountDeleteState> {
    override suspend fun emit(value: AccountDeleteState) {
        this.handleState(value)
    }

    suspend fun handleState(accountDeleteState: AccountDeleteState) {
        // Each flag is raised for one second then lowered, producing a pulse observers can react
        // to once.
        if (accountDeleteState is AccountDeleteState.Failed) {
            // Only a silent logout pulses the feed; other failures are ignored.
            if (accountDeleteState.error == LogoutUseCase2.LogoutReason.SilentLogout) {
                viewModel.mutableFeed.postValue(true)
                delay(1.seconds)
                viewModel.mutableFeed.postValue(false)
            }
        } else if (accountDeleteState is AccountDeleteState.SampleBatchResult) {
            val value = accountDeleteState.data
            if (value == AuthResult.Loading) {
                viewModel.mutableStatus.postValue(true)
                delay(1.seconds)
                viewModel.mutableStatus.postValue(false)
            } else if (value is UserSuccess) {
            } else if (value == AuthResult.Failure) {
                viewModel.mutableError.postValue(true)
                delay(1.seconds)
                viewModel.mutableError.postValue(false)
            } else {
                // Any other result type is treated as impossible and fails the collector.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
