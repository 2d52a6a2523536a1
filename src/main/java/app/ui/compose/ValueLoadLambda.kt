package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ValueLoadLambda(
    val store: PaywallViewModel,
) {
    suspend operator fun CoroutineScope.invoke() {
        // When ProductMerger.merge returns null the state is left untouched, so isLoading and
        // error keep their earlier values.
        store.billingClientWrapper.productPurchasesFlow.collectLatest { (products, purchases) ->
            // 1. SUCCESS PATH: If we have both lists, merge them!
            val merged = ProductMerger.merge(
                detailsList = products,
                purchasesList = purchases,
            ) ?: return@collectLatest

            // 2. SUCCESS PATH: Update the state with the fresh data
            store.updateState {
                // A successful merge clears any earlier error and ends loading together with the
                // new items.
                copy(
                    items = merged,
                    isLoading = false,
                    error = null,
                )
            }
        }
    }
}
