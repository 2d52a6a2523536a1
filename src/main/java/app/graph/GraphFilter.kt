/*
 * Lists the graph's time windows, each paired with the string resource for its label in the filter
 * popover.
 */
package app.graph

import app.ui.widgets.StringResProvider
import com.jalrezo.masterapp.R

/**
 * The time window of the graph, counted back from the newest reading (ChartDataLoader); auto shows
 * all readings. (Missing from the tree; written from its users.)
 */
enum class GraphFilter(override val stringResId: Int?) : StringResProvider {
    auto(R.string.auto),
    Last24h(R.string.graph_filter_last_24h),
    Last7d(R.string.graph_filter_last_7d),
    Last30d(R.string.graph_filter_last_30d),
}
