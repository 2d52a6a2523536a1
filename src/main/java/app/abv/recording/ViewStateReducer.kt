/*
 * Maps each ViewEvent to a new State copy and an optional follow-up event. Settings events
 * overwrite only their own fields. RecordingRequested raises the deletion alert, and both
 * AddBatchSerializerCompanion and ReadInfoContinuation lower it. Only AddBatchSerializerCompanion
 * also returns SettingsFlowAdapter as a follow-up event.
 */
package app.abv.recording

import app.state2.Event
import app.state2.LedIntensityStateData
import app.state2.Reducer

class ViewStateReducer : Reducer {
    override fun reduce(state: LedIntensityStateData, event: Event): Pair<LedIntensityStateData, Event?> {
        // Both casts throw ClassCastException for any other state or event type.
        val previousState = state as State
        event as ViewEvent
        // With no else branch, this when compiles only if its branches cover every ViewEvent
        // subtype.
        return when (event) {
            is FinishedInitialLoad -> {
                previousState.copy(
                    currentUnit = event.currentUnit, currentEnergyMethod = event.currentEnergyMethod,
                    currentEnergyUnit = event.currentEnergyUnit, currentTemperatureUnit = event.currentTemperatureUnit
                ) to null
            }

            RecordingRequested -> {
                previousState.copy(
                    showDeletionAlert = true
                ) to null
            }

            AddBatchSerializerCompanion -> {
                previousState.copy(
                    showDeletionAlert = false
                ) to SettingsFlowAdapter
            }

            ReadInfoContinuation -> {
                previousState.copy(
                    showDeletionAlert = false
                ) to null
            }

            is UpdateEnergyUnit -> {
                previousState.copy(
                    currentEnergyUnit = event.energyUnit
                ) to null
            }

            is UpdateEnergyMethod -> {
                previousState.copy(
                    currentEnergyMethod = event.energyMethod
                ) to null
            }
        }
    }
}
