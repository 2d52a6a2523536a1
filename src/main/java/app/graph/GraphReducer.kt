/*
 * Folds UI events into a new GraphState: each handled event replaces one field through copy, and
 * unrecognised events return the state unchanged. Every branch pairs the state with null.
 */
package app.graph

import app.state2.Event
import app.state2.LedIntensityStateData
import app.state2.Reducer

class GraphReducer : Reducer {
    override fun reduce(previousState: LedIntensityStateData, event: Event): Pair<LedIntensityStateData, Any?> {
        // Both casts throw for any other state or event type.
        val state = previousState as GraphState
        val uiEvent = event as UiEvent
        val modes = state.availableGraphModes.options
        return when (uiEvent) {
            is CollectorWrapper -> {
                // The abv mode is only added (and selected) when it is not available yet
                val newState = if (modes.contains(GraphMode.abv)) {
                    state
                } else {
                    // For example, two modes without abv become three ending in abv, with abv
                    // selected; once abv is present a repeat event keeps the current selection.
                    state.copy(availableGraphModes = GraphModes(modes + GraphMode.abv, GraphMode.abv))
                }
                newState to null
            }
            is UpdateMeasurementGraphSeries -> {
                state.copy(measurementGraphSeriesState = uiEvent.graphDataSeries) to null
            }
            is UpdateTemperatureGraphSeries -> {
                state.copy(temperatureGraphSeriesState = uiEvent.graphDataSeries) to null
            }
            is UpdateAbvGraphSeries -> {
                state.copy(abvGraphSeriesState = uiEvent.graphDataSeries) to null
            }
            is UpdateTimestampGraphSeries -> {
                state.copy(timestampGraphSeriesState = uiEvent.graphDataSeries) to null
            }
            is GraphModeSelected -> {
                // The option list is kept and only the selection changes; the chosen mode is not
                // checked against that list.
                state.copy(availableGraphModes = GraphModes(modes, uiEvent.graphMode)) to null
            }
            is GraphFilterSelected -> {
                val filters = state.availableGraphFilters.options
                // Filters work the same way: the options stay and the selection is replaced.
                state.copy(availableGraphFilters = GraphFilters(filters, uiEvent.graphFilter)) to null
            }
            is ShowFiltersEvent -> {
                state.copy(showFilters = uiEvent.show) to null
            }
            else -> state to null
        }
    }
}
