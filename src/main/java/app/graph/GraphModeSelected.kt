/*
 * UI event carrying a chosen GraphMode value.
 */
package app.graph

data class GraphModeSelected(
    val graphMode: GraphMode
): UiEvent()
