/*
 * Relays Play Billing's connection callbacks to BillingManager: its connectionState mirrors
 * whether setup returned OK, and a successful setup at once queries subscription purchases,
 * passing the answer to onPurchasesUpdated.
 */
package app.common

import app.ui.compose.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The billing connection's listener: marks [billingManager] connected when setup succeeds and then
 * asks for the user's active subscriptions (answered through the manager's purchase callback);
 * a lost connection marks it disconnected. [kind] is the caller's tag.
 */
class BillingListener(private val billingManager: BillingManager, private val kind: Int) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        val ok = result.responseCode == BillingClient.BillingResponseCode.OK
        // Any response code other than OK leaves the manager marked disconnected and skips the
        // query.
        billingManager.connectionState.value = ok
        if (ok) {
            billingManager.billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
            ) { purchasesResult, purchases -> billingManager.onPurchasesUpdated(purchasesResult, purchases) }
        }
    }

    override fun onBillingServiceDisconnected() {
        billingManager.connectionState.value = false
    }
}
