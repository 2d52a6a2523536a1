/*
 * Pairs the set of offered graph filters with the currently selected filter.
 */
package app.graph

data class GraphFilters(
    val options: Set<GraphFilter>,
    val selectedFilter: GraphFilter,
)
