/*
 * Holds the subscription screen data that SubscriptionReducer copies; that reducer never changes
 * currentPurchases.
 */
package app.subscription

import app.state2.LedIntensityStateData
import com.jalrezo.masterapp.data.model.remote.Subscription

data class SubscriptionState(
    val currentPurchases: List<Subscription>,
    val isLoading: Boolean,
    val lastPOSTResponse: String?,
    val lastGETResponse: String?,
    val lastPOSTRequestData: Subscription?
) : LedIntensityStateData
