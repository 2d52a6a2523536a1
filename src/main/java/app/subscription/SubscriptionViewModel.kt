package app.subscription

import app.api.ApiService
import app.state2.StateViewModel
import app.ui.compose.SubscriptionRepository

/**
 * Exposes both sources publicly so the fetcher and loader classes can reach them through the view
 * model.
 */
class SubscriptionViewModel(
    val billingManager: ApiService,
    val subscriptionRepository: SubscriptionRepository
) : StateViewModel(
    initialState = SubscriptionState(),
    reducer = SubscriptionReducer()
)
