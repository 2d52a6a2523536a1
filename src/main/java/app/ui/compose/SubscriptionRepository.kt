package app.ui.compose

import app.common.BillingListener
import app.data.dao.LogRepository
import app.api.ApiService
import app.logging.log
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.data.model.remote.Subscription
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SubscriptionRepository(
    private val billingClientWrapper: BillingManager,
    private val dataStore: SettingsRepository,
    private val logRepository: LogRepository,
    private val remote: ApiService,
    dispatcher: CoroutineDispatcher
) {
    val connectionState = billingClientWrapper.connectionStateFlow
    val purchasesFlow = billingClientWrapper.purchasesFlow

    private val allProducts = PurchaseStatusFlow(purchasesFlow, 0)
    val premiumStatusFlow = ProductDetailsFlow(billingClientWrapper.productDetailsFlow, this, 0)
    val trialFlow = ProductDetailsFlow(billingClientWrapper.productDetailsFlow, this, 1)
    val purchasesError = billingClientWrapper.purchaseErrorFlow

    private val hasPremium = PurchaseStatusFlow(PremiumStatusCollector(this, null))

    /**
     * The purchase list and user settings are combined in, but only the user and the premium flag
     * reach the UI state; a new value from any of the three sources emits a fresh state.
     */
    val uiState =
        combine(allProducts, dataStore.dataFlow, PurchaseStatusFlow(hasPremium, 1)) { subscriptions, user, hasPremium ->
            PremiumStatusUiState(
                uiUser = user,
                userOwnsPremium = hasPremium,
            )
        }

    init {
        // SupervisorJob keeps one failing collector from cancelling the other two.
        val scope = CoroutineScope(SupervisorJob() + dispatcher)
        // The connection is started before the collectors launch, so product and purchase flows
        // can fill once billing connects.
        billingClientWrapper.billingClient.startConnection(BillingListener(billingClientWrapper, 2))
        scope.launch {
            // Every premium status emission is pushed to the backend, including a null
            // subscription.
            premiumStatusFlow.collect { subscription ->
                syncSubscription(subscription)
            }
        }
        scope.launch {
            // Collected only to keep the flow active; the values are not used here.
            purchasesFlow.collect()
        }
        scope.launch {
            trialFlow.collect()
        }
    }

    private suspend fun syncSubscription(subscription: Subscription?) {
        // Without a stored user the sync is skipped and only logged; no retry is scheduled here.
        dataStore.userFlow.first() ?: run {
            logRepository.log(
                "No user, can't sync premium status. Subscription: $subscription",
                LogLevel.info,
                "SubscriptionRepository"
            )
            return
        }
        try {
            logRepository.log("Syncing subscription to backend: $subscription", LogLevel.info, "SubscriptionRepository")
            val response = remote.updateSubscription(subscription)
            logRepository.log("Synced subscription to backend. Response: $response", LogLevel.info, "SubscriptionRepository")
        } catch (e: Exception) {
            logRepository.log("Error occurred whilst syncing subscription to backend: $e", LogLevel.error, "SubscriptionRepository")
        }
    }
}
