/*
 * Turns each settings event into a new State by copying the previous state with exactly one field
 * replaced. The second value of the returned pair is a follow-up event, and every branch here
 * leaves it null.
 */
package app.settings.sync

import app.state2.Reducer

class SettingsReducer {
    fun reduce(
        previousState: State,
        event: SettingsEvent
    ): Pair<State, SettingsEvent?> {
        // An event type not matched below leaves the state unchanged, so unknown events are
        // ignored rather than rejected.
        return when(event) {
            is UpdatePremiumEvent -> Pair(previousState.copy(isPremium = event.isPremium), null)
            is UpdateDetailedMeasurementEvent -> Pair(previousState.copy(isDetailedMeasurement = event.isDetailedMeasurement), null)
            is UpdateCanConnectEvent -> Pair(previousState.copy(canConnectSmartBace = event.canConnect), null)
            is UpdateFirebaseEnvironment -> Pair(previousState.copy(firebaseEnvironment = event.firebaseEnvironment), null)
            is UpdateCloudEnvironment -> Pair(previousState.copy(cloudEnvironment = event.cloudEnvironment), null)
            else -> Pair(previousState, null)
        }
    }
}
