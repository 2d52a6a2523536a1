/*
 * Feeds trialFlow into ProcessPurchaseResult through collectLatest, passing along the view model
 * and the caller's coroutine scope.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PurchaseEventCollector(
    private val viewModel: PaywallViewModel,
) {
    suspend fun collect(scope: CoroutineScope) {
        viewModel.subscriptionRepository.trialFlow.collectLatest(
            ProcessPurchaseResult(viewModel, scope),
        )
    }
}
