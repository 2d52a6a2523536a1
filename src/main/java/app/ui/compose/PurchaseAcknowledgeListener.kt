/*
 * Receives the billing library's answer to a purchase acknowledgement, logs the products and
 * response, and reports a failure through the billing manager's response code.
 */
package app.ui.compose

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Answer to acknowledging [purchase]: logs the result; a failed acknowledgement is kept as the
 * manager's response code. [kind] is the caller's tag.
 */
class PurchaseAcknowledgeListener(
    private val kind: Int,
    private val purchase: Purchase,
    private val billingManager: BillingManager,
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        Log.d("BillingClient", "acknowledged ${purchase.products}: ${result.responseCode} ${result.debugMessage}")
        // Only non-OK codes are written, so a successful acknowledgement leaves the previous code
        // in place.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) billingManager.responseCode.value = result.responseCode
    }
}
