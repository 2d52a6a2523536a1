/*
 * ViewAction whose response string SubscriptionReducer stores as lastPOSTResponse.
 */
package app.subscription

data class UpdatePostResponse(val response: String) : ViewAction()
