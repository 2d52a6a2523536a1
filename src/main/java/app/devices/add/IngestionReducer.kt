/*
 * Reduces ingestion events into a new IngestionState and an optional follow-up event. Picking a
 * unit updates the unit. Dismissing emits Dismiss. An endpoint update copies its URI and ID.
 */
package app.devices.add

import app.state2.Event
import app.state2.LedIntensityStateData
import app.state2.Reducer

class IngestionReducer : Reducer {
    override fun reduce(
        previousState: LedIntensityStateData,
        event: Event,
    ): Pair<LedIntensityStateData, Event?> {
        // These casts throw ClassCastException if the reducer is given any other state or event
        // type.
        previousState as IngestionState
        event as AddDeviceUiEffect

        return when (event) {
            is PickUnitEvent -> {
                previousState.copy(unit = event.unit) to null
            }
            is DismissEvent -> previousState to Dismiss
            is UpdateIngestionEndpointEvent -> {
                val ingestionEndpoint = event.ingestionEndpoint

                // A null endpoint clears both ingestionUrl and endpointId. urlFor then returns
                // null for every type, so CreateDeviceAction stops early.
                previousState.copy(
                    ingestionUrl = ingestionEndpoint?.ingestionUri,
                    endpointId = ingestionEndpoint?.id,
                ) to null
            }
        }
    }
}
