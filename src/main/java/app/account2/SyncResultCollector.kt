/*
 * Turns each account state into view model events and effects. The loading flag is always mirrored
 * into ChangeNameAlertChanged first. A result's AuthData picks a support alert, a sync followed by
 * an effect, or a failure effect. Failures and errors raise FactoryResetRunningChanged, except a
 * failure whose error is NoAuthError.
 */
package app.account2

import app.auth.AuthData
import app.auth.AuthError
import app.auth.NoAuthError
import app.auth.UserSuccess
import app.state2.AccountDeleteState
import kotlinx.coroutines.flow.FlowCollector

class SyncResultCollector(
    private val viewModel: AccountViewModel
) : FlowCollector<AccountDeleteState> {
    override suspend fun emit(value: AccountDeleteState) {
        viewModel.sendEvent(ChangeNameAlertChanged(value.isLoading))
        when (value) {
            is AccountDeleteState.SampleBatchResult -> {
                // The cast throws ClassCastException if a result carries data that is not
                // AuthData.
                when (value.data as AuthData) {
                    AuthData.AuthUnknown -> viewModel.sendEvent(DiagnosisContactSupportChanged(true))
                    is UserSuccess -> {
                        viewModel.syncService.sync()
                        viewModel.sendEffect(DiagnosisStartAlertChanged)
                    }

                    AuthData.AuthFailed -> viewModel.sendEffect(AuthFailedEffect)
                }
            }

            is AccountDeleteState.Failed -> {
                // Only NoAuthError is exempt here, and the cast throws if the error is not an
                // AuthError.
                if ((value.error as AuthError) !is NoAuthError) {
                    viewModel.sendEvent(FactoryResetRunningChanged(true))
                }
            }

            is AccountDeleteState.Error -> viewModel.sendEvent(FactoryResetRunningChanged(true))
            else -> Unit
        }
    }
}
