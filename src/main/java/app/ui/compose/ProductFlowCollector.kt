/*
 * Feeds purchasesFlow into PremiumStatusCollector through collectLatest, so each new value cancels
 * the last value's unfinished handling.
 */
package app.ui.compose

import kotlinx.coroutines.flow.collectLatest

internal class ProductFlowCollector(
    private val viewModel: SubscriptionRepository,
) {
    suspend fun collect() {
        viewModel.purchasesFlow.collectLatest(
            PremiumStatusCollector(viewModel),
        )
    }
}
