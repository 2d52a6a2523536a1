/*
 * Fetches premium status from the backend and reports progress to a collector: first Loading, then
 * a Failed, SampleBatchResult or Error state. If there is no account, it stops before any network
 * call. A successful response is stored as the auto-enabled flag and emitted as PremiumStatus2.
 */
package app.ui.compose

import app.account.AccountDeleteState
import app.auth.PremiumFetchError
import app.auth.PremiumStatus2
import app.logging.DeviceLog
import app.util.ViewBindings
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

class PremiumStatusFetcher(
    private val viewModel: SubscriptionRepository,
) {
    suspend fun fetch(flowCollector: FlowCollector<AccountDeleteState>) {
        // The collector's runtime class name serves as the log tag for both messages.
        val tag = flowCollector::class.java.simpleName
        flowCollector.emit(AccountDeleteState.Loading)
        try {
            val account = viewModel.dataStore.accountFlow.firstOrNull()
            if (account == null) {
                flowCollector.emit(AccountDeleteState.Failed(PremiumFetchError))
                return
            }
            // getOrThrow raises on failure, which sends the failure to the catch block that emits
            // Error.
            val response = viewModel.subscriptionApi.fetchPremiumStatus().getOrThrow()
            DeviceLog.log(
                viewModel.logRepository,
                "Retrieved premium status from backend: $response",
                LogLevel.error,
                tag,
            )
            viewModel.dataStore.setAutoEnabled(response.isPremium())
            flowCollector.emit(
                AccountDeleteState.SampleBatchResult(
                    PremiumStatus2(isPremium = response.isPremium()),
                ),
            )
        } catch (e: Exception) {
            // Any exception lands here and produces an Error state, including one thrown by an
            // emit call inside the try block.
            DeviceLog.log(
                viewModel.logRepository,
                "Error occurred whilst getting premium status from backend: $e",
                LogLevel.error,
                tag,
            )
            flowCollector.emit(AccountDeleteState.Error(ViewBindings.wrap(e)))
        }
    }
}
