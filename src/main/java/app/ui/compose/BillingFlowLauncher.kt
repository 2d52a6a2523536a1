/*
 * Starts a subscription purchase for the product chosen in the paywall state. launch picks the
 * yearly or monthly identifier from the app config and looks it up in the first product-details
 * map the billing wrapper emits. It then builds single-product flow params from that product's
 * first offer token. Just before launching it clears the wrapper's cancelled flag and response
 * code, so values seen afterwards belong to this attempt.
 */
package app.ui.compose

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import kotlinx.coroutines.flow.first

class BillingFlowLauncher(private val state: PaywallViewModel, private val activity: Activity) {
    suspend fun launch() {
        val billingClientWrapper = state.billingClientWrapper
        // The yearly product is used when it is selected, otherwise the monthly one
        val app = com.jalrezo.masterapp.enums.JalreZoApp.currentApp.appConfig
        val productId = if (state.state.value.yearlyProduct.selected) {
            app.premiumYearlySubscriptionIdentifier
        } else {
            app.premiumMonthlySubscriptionIdentifier
        }
        // Without the product's details (no store answered) nothing can be launched: the attempt
        // fails as the library answers a product it cannot sell.
        val product = billingClientWrapper.productDetailsFlow.first()[productId]
            ?: return run { billingClientWrapper.responseCode.value = BillingClient.BillingResponseCode.ITEM_UNAVAILABLE }
        // A product with no subscription offers ends the call here without launching and without
        // setting a response code, so nothing signals a failure.
        val offerToken = product.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return
        val productDetailsParams =
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product)
                .setOfferToken(offerToken)
                .build()
        val productDetailsParamsList =
            listOf(
                productDetailsParams,
            )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        val billingClient = billingClientWrapper.billingClient
        // A client that is not ready is only logged; the flow is still launched below.
        if (!billingClient.isReady)
            Log.e(
                "BillingClient",
                "launchBillingFlow: BillingClient is not ready"
            )
        billingClientWrapper.cancelled.value = false
        billingClientWrapper.responseCode.value = null
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }
}
