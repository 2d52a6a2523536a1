/*
 * Watches the repository's purchase state and, for each non-null purchase, logs it, converts it to
 * a Subscription and hands it to syncSubscription, while null purchases are ignored.
 */
package app.ui.compose

import app.data.serializers.toSubscription
import com.jalrezo.masterapp.data.model.remote.Subscription
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PurchaseSyncLambda(
    private val repository: SubscriptionRepository,
) {
    suspend operator fun CoroutineScope.invoke() {
        // Because of collectLatest, a sync that is still suspended is cancelled when a newer
        // purchase arrives.
        repository.purchaseState.collectLatest { purchase ->
            if (purchase != null) {
                repository.logRepository.log(
                    log = "Found local valid purchase",
                    logLevel = LogLevel.info,
                    tag = "SubscriptionRepository",
                    null,
                )
                val sub = Subscription.toSubscription(purchase)
                repository.syncSubscription(sub)
            }
        }
    }
}
