/*
 * Mirrors each purchase count from the billing client wrapper into the view model state's
 * pendingPurchaseCount, and collectLatest cancels an unfinished update when a newer count arrives.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class OffersLoadLambda(
    private val store: PaywallViewModel,
) {
    suspend operator fun CoroutineScope.invoke() {
        store.billingClientWrapper.purchaseCountFlow.collectLatest { newCount ->
            store.updateState {
                copy(
                    pendingPurchaseCount = newCount,
                )
            }
        }
    }
}
