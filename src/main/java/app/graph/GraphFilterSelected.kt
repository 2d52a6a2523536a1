/*
 * UI event carrying a chosen GraphFilter value.
 */
package app.graph

data class GraphFilterSelected(
    val graphFilter: GraphFilter
): UiEvent()
