/*
 * ViewAction whose Subscription SubscriptionReducer stores as lastPOSTRequestData.
 */
package app.subscription

import com.jalrezo.masterapp.data.model.remote.Subscription

data class UpdatePostRequestData(val subscription: Subscription) : ViewAction()
