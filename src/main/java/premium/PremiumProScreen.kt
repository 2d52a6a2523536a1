/*
 * Hands the paywall either the given view model or a Hilt view model scoped to the current
 * ViewModelStoreOwner, together with the reason and both outcome callbacks.
 */
package premium

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.compose.PaywallScreens
import app.ui.compose.PaywallViewModel
import com.jalrezo.masterapp.iap.PaywallReason

/**
 * The purchase dialog's screen: the paywall on PaywallViewModel (the screen's own when [store] is
 * null). [isOverridePurchase] is passed by the dialog; nothing on this screen reads it.
 */
@Composable
fun PremiumProScreen(
    store: PaywallViewModel?,
    paywallReason: PaywallReason,
    isOverridePurchase: Boolean,
    cancelled: () -> Unit,
    purchased: () -> Unit,
) {
    PaywallScreens.showPaywall(store ?: hiltViewModel(), paywallReason, cancelled, purchased)
}
