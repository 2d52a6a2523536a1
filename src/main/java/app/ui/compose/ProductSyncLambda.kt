/*
 * Turns each premium status result from the subscription repository into a sync message in the
 * view model state, using a fixed text on success and the error's user-friendly message on
 * failure.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ProductSyncLambda(
    val store: PaywallViewModel,
) {
    suspend operator fun CoroutineScope.invoke() {
        store.subscriptionRepository.premiumStatusFlow.collectLatest { result ->
            val msg = when (result) {
                is SyncResult.Success -> "Restored successfully!"
                is SyncResult.Failure -> "Sync Error: ${result.error.userFriendlyMessage()}"
                // A null result skips the update and leaves the previous message in place.
                null -> return@collectLatest
            }
            store.updateState { copy(syncMessage = msg) }
        }
    }
}
