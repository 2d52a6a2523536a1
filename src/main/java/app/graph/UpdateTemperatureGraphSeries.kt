/*
 * UI event carrying a new temperature GraphDataSeries.
 */
package app.graph

data class UpdateTemperatureGraphSeries(
    val graphDataSeries: GraphDataSeries
): UiEvent()
