package app.subscription

import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.state2.StateViewModel
import app.ui.compose.SubscriptionRepository
import kotlinx.coroutines.launch

/**
 * Exposes both sources publicly so the fetcher and loader classes can reach them through the view
 * model.
 */
class SubscriptionViewModel(
    val billingManager: ApiService,
    val subscriptionRepository: SubscriptionRepository
) : StateViewModel<SubscriptionState>(
    initialState = SubscriptionState(emptyList(), false, null, null, null),
    reducer = { state, event -> SubscriptionReducer().reduce(state, event).first }
) {
    /** GET of the premium status (the screen's "GET premiumStatus"). */
    fun getPremiumStatus() {
        viewModelScope.launch { PremiumStatusFetcher(this@SubscriptionViewModel).fetch() }
    }

    /** POST of the first current purchase (the screen's "POST subscriptions"). */
    fun postSubscriptionData() {
        viewModelScope.launch { SubscriptionPurchaseLoader(this@SubscriptionViewModel).load() }
    }
}
