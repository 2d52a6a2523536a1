/*
 * Pairs the set of offered graph modes with the currently selected mode.
 */
package app.graph

data class GraphModes(
    val options: Set<GraphMode>,
    val selectedMode: GraphMode,
)
