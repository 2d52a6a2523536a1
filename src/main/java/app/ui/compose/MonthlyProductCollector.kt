/*
 * Collects the repository's productsFlow with collectLatest and passes each value to
 * LogLocalPurchases; a newer value cancels unfinished handling of the last one.
 */
package app.ui.compose

import kotlinx.coroutines.flow.collectLatest

internal class MonthlyProductCollector(
    private val viewModel: SubscriptionRepository,
) {
    suspend fun collect() {
        viewModel.productsFlow.collectLatest(
            LogLocalPurchases(viewModel),
        )
    }
}
