/*
 * UI event carrying a new measurement GraphDataSeries.
 */
package app.graph

data class UpdateMeasurementGraphSeries(
    val graphDataSeries: GraphDataSeries
): UiEvent()
