/*
 * Wraps a Play Billing client and publishes billing outcomes as state flows for the UI to collect.
 * The client is built with this object as its purchase listener and with pending one-time
 * purchases enabled, so purchase results arrive in onPurchasesUpdated. Product detail responses
 * become a map keyed by product id. Purchase results are split into a stored purchase list, a
 * user-cancelled flag or a raw response code. Unacknowledged purchases are acknowledged
 * asynchronously, with the outcome handed to a PurchaseAcknowledgeListener that also receives this
 * manager.
 */
package app.ui.compose

import android.content.Context
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.jalrezo.masterapp.enums.JalreZoApp

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import com.jalrezo.masterapp.data.network.CloudEnvironment

class BillingManager(context: Context) : PurchasesUpdatedListener {

    /**
     * Each state is held twice: a writable MutableStateFlow and a read-only view of the same flow,
     * so writes to the first reach collectors of the second.
     */
    val connectionState = MutableStateFlow(false)
    val connectionStateFlow = connectionState.asStateFlow()

    val productDetails = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
    val productDetailsFlow = productDetails.asStateFlow()

    val purchases = MutableStateFlow<List<Purchase>>(emptyList())
    val purchasesFlow = purchases.asStateFlow()

    val purchaseError = MutableStateFlow<Int?>(null)
    val purchaseErrorFlow = purchaseError.asStateFlow()

    val appName = JalreZoApp.currentApp.name
    val apiUrl = CloudEnvironment.production.baseUrlString
    val trustedHosts = listOf(appName, apiUrl)

    val cancelled = MutableStateFlow(false)
    val cancelledFlow = cancelled.asStateFlow()

    val responseCode = MutableStateFlow<Int?>(null)
    val responseCodeFlow = responseCode.asStateFlow()

    var retryCount = 3

    val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Publishes a new map on every call, whatever the response code. An OK result with products
     * yields a map keyed by productId, so products "a" and "b" give keys a and b. An OK result
     * with an empty list, or any non-OK code, replaces the map with an empty one. If two entries
     * share an id, associateBy keeps the later one.
     */
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: ArrayList<ProductDetails>) {
        val code = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        var details: Map<String, ProductDetails> = emptyMap()
        if (code == BillingClient.BillingResponseCode.OK) {
            if (productDetailsList.isEmpty()) {
                Log.e(
                    "BillingClient",
                    "onProductDetailsResponse: Found null or empty ProductDetails. Check to see if the Products you requested are correctly published in the Google Play Console."
                )
            } else {
                details = productDetailsList.associateBy { it.productId }
            }
            productDetails.value = details
        } else {
            Log.i("BillingClient", "onProductDetailsResponse: $code $debugMessage")
            productDetails.value = details
        }
    }

    /**
     * Called by the BillingLibrary when new purchases are detected.
     *
     * Acknowledges incoming purchases that are not acknowledged yet.
     *
     * @param billingResult The BillingResult from the BillingLibrary.
     * @param list          A list of purchases the BillingLibrary believes are active.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: MutableList<Purchase>?
    ) {
        // Only an OK result with a non-empty list replaces the stored purchases. An OK result with
        // a null or empty list falls through to the last branch and stores OK as the response
        // code.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
            purchases.value = list
            for (purchase in list) {
                if (null != purchase) {
                    // Purchases that are already acknowledged are skipped. The acknowledge call
                    // runs asynchronously, and its result goes to PurchaseAcknowledgeListener
                    // together with the purchase and this manager.
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient.acknowledgePurchase(
                            acknowledgePurchaseParams,
                            PurchaseAcknowledgeListener(0, purchase, this)
                        )
                    }
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e("BillingClient", "User has cancelled")
            // Only this branch writes the flag, and it only ever writes true.
            cancelled.value = true
        } else {
            // Any other outcome stores the raw BillingResponseCode, while the purchase list and
            // the cancelled flag keep their previous values.
            responseCode.value = billingResult.responseCode
        }
    }
}
