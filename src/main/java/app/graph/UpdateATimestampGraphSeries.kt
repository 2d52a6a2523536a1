/*
 * UI event carrying a new timestamp GraphDataSeries.
 */
package app.graph

data class UpdateTimestampGraphSeries(
    val graphDataSeries: GraphDataSeries
): UiEvent()
