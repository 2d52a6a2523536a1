/*
 * UI event carrying a new Abv GraphDataSeries.
 */
package app.graph

data class UpdateAbvGraphSeries(
    val graphDataSeries: GraphDataSeries
): UiEvent()
