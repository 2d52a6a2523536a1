package app.graph

/**
 * UI event carrying new data for the timestamp graph series.
 */
data class UpdateATimestampGraphSeries(
    val graphDataSeries: GraphDataSeries
): UiEvent()
