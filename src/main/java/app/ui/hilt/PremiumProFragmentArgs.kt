/*
 * Holds the navigation arguments of the purchase dialog and rebuilds them from a Bundle.
 */
package app.ui.hilt

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.iap.PaywallReason

/** The purchase dialog's arguments (ActionGlobalPurchaseDialog writes them). */
data class PremiumProFragmentArgs(
    val paywallReason: PaywallReason = PaywallReason.none,
    val isOverridePurchase: Boolean = false,
    val closeDestinationId: Int = 0,
    val trackingKeyOnPurchase: String? = null,
) : NavArgs {
    companion object {
        /**
         * Any missing key falls back to the constructor's default, and a paywallReason value of
         * another type becomes none.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PremiumProFragmentArgs(
            (bundle.getSerializable("paywallReason") as? PaywallReason) ?: PaywallReason.none,
            bundle.getBoolean("isOverridePurchase", false),
            bundle.getInt("closeDestinationId", 0),
            bundle.getString("trackingKeyOnPurchase"),
        )
    }
}
