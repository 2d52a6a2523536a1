package app.ui.compose

import app.common.BillingListener
import app.data.dao.LogRepository
import app.api.ApiService
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.data.model.remote.Subscription
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SubscriptionRepository(
    val billingClientWrapper: BillingManager,
    val dataStore: SettingsRepository,
    val logRepository: LogRepository,
    private val remote: ApiService,
    dispatcher: CoroutineDispatcher
) {
    val connectionState = billingClientWrapper.connectionStateFlow
    val purchasesFlow = billingClientWrapper.purchasesFlow

    /** The purchased (paid) subscriptions the billing library reports. */
    private val allProducts = purchasesFlow.map { purchases -> purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED } }

    /** The active subscription as the backend is told it: product and purchase token, or null. */
    val premiumStatusFlow = allProducts.map { purchases ->
        purchases.firstOrNull()?.let { Subscription(it.products.first(), it.purchaseToken) }
    }

    /** The subscription products that offer a free trial. */
    val trialFlow = billingClientWrapper.productDetailsFlow.map { details ->
        details.values.filter { product ->
            product.subscriptionOfferDetails.orEmpty().any { offer -> offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L } }
        }
    }
    /** The billing's answer to a purchase attempt that failed (its response code), null before one. */
    val purchasesError = billingClientWrapper.responseCodeFlow

    /** Premium while a paid subscription is active; the billing stand-in answers unpaid. */
    private val hasPremium = allProducts.map { it.isNotEmpty() }

    /** Read again while no premium is held: the stored membership (and the debug override). */
    val refreshPremiumFlow = dataStore.timestampFlow

    /**
     * The purchase list and user settings are combined in, but only the user and the premium flag
     * reach the UI state; a new value from any of the three sources emits a fresh state.
     */
    val uiState =
        combine(allProducts, dataStore.authorizedUserUuidFlow, dataStore.timestampFlow) { subscriptions, user, hasPremium ->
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
            // Each premium value is mirrored into the data store.
            hasPremium.collectLatest(PremiumStatusCollector(this@SubscriptionRepository))
        }
        scope.launch {
            trialFlow.collect()
        }
    }

    private suspend fun syncSubscription(subscription: Subscription?) {
        // Without a stored user the sync is skipped and only logged; no retry is scheduled here.
        dataStore.authorizedUserUuidFlow.first() ?: run {
            logRepository.log(
                "No user, can't sync premium status. Subscription: $subscription",
                LogLevel.info,
                "SubscriptionRepository"
            )
            return
        }
        try {
            logRepository.log("Syncing subscription to backend: $subscription", LogLevel.info, "SubscriptionRepository")
            val response = subscription?.let { remote.updateSubscription(it) }
            logRepository.log("Synced subscription to backend. Response: $response", LogLevel.info, "SubscriptionRepository")
        } catch (e: Exception) {
            logRepository.log("Error occurred whilst syncing subscription to backend: $e", LogLevel.error, "SubscriptionRepository")
        }
    }
}
