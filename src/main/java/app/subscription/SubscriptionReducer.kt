/*
 * Folds subscription view actions into a new SubscriptionState by copying one field per action;
 * the second value of the returned pair is null in every branch.
 */
package app.subscription

import app.state2.Reducer
import app.state2.LedIntensityStateData
import app.state2.Event

class SubscriptionReducer() : Reducer {
    override fun reduce(
        previousState: LedIntensityStateData,
        event: Event
    ): Pair<SubscriptionState, Any?> {
        // Both casts throw for any other state or event type, and an unmatched ViewAction returns
        // the state unchanged.
        previousState as SubscriptionState
        event as ViewAction
        return when (event) {
            is UpdateIsLoading -> previousState.copy(isLoading = event.isLoading) to null
            is UpdatePostRequestData -> previousState.copy(lastPOSTRequestData = event.subscription) to null
            is UpdatePostResponse -> previousState.copy(lastPOSTResponse = event.response) to null
            is UpdateGetResponse -> previousState.copy(lastGETResponse = event.response) to null
            else -> previousState to null
        }
    }
}
