/*
 * ViewAction whose response string SubscriptionReducer stores as lastGETResponse.
 */
package app.subscription

data class UpdateGetResponse(val response: String) : ViewAction()
