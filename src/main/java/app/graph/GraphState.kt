/*
 * Immutable state of the graph screen: the mode and filter choices, a showFilters flag, and one
 * data series each for measurements, temperature, abv and timestamps.
 */
package app.graph

import app.state2.LedIntensityStateData

data class GraphState(
    val availableGraphModes: GraphModes,
    val availableGraphFilters: GraphFilters,
    val showFilters: Boolean,
    val measurementGraphSeriesState: GraphDataSeries,
    val temperatureGraphSeriesState: GraphDataSeries,
    val abvGraphSeriesState: GraphDataSeries,
    val timestampGraphSeriesState: GraphDataSeries
) : LedIntensityStateData {
    /**
     * Lists every property in declaration order under the name State.
     */
    override fun toString(): String =
        "State(availableGraphModes=$availableGraphModes, availableGraphFilters=$availableGraphFilters, " +
            "showFilters=$showFilters, measurementGraphSeriesState=$measurementGraphSeriesState, " +
            "temperatureGraphSeriesState=$temperatureGraphSeriesState, abvGraphSeriesState=$abvGraphSeriesState, " +
            "timestampGraphSeriesState=$timestampGraphSeriesState)"
}
