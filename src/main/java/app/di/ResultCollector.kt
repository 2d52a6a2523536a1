package app.di

import app.auth.AccountChanged
import app.auth.DeviceLimitReached
import app.auth.LogoutUseCase2
import app.auth.UserSuccess
import app.resource.AccountDeleteState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.NoWhenBranchMatchedException
import kotlin.time.Duration.Companion.seconds

class ResultCollector(private val viewModel: StartupViewModel) : FlowCollector<AccountDeleteState> {
    override suspend fun emit(value: AccountDeleteState) {
        this.handleState(value)
    }

    suspend fun handleState(accountDeleteState: AccountDeleteState) {
        // Each flag is raised for one second then lowered, producing a pulse observers can react
        // to once. postValue lets this run off the main thread.
        if (accountDeleteState is AccountDeleteState.Failed) {
            // Only a silent logout raises the silent-logout flag; other failures are ignored.
            if (accountDeleteState.error == LogoutUseCase2.LogoutReason.SilentLogout) {
                viewModel.mutableSilentLogout.postValue(true)
                delay(1.seconds)
                viewModel.mutableSilentLogout.postValue(false)
            }
        } else if (accountDeleteState is AccountDeleteState.SampleBatchResult) {
            val value = accountDeleteState.data
            if (value == AccountChanged) {
                viewModel.mutableStatus.postValue(true)
                delay(1.seconds)
                viewModel.mutableStatus.postValue(false)
            } else if (value is UserSuccess) {
            } else if (value == DeviceLimitReached) {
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
