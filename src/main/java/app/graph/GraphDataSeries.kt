package app.graph

import ranges.ValidRange as ApplicationTypeRange
// The values are the charting SDK's DoubleValues, or a list of dates for the time series.
import kotlin.Any as GraphValues

/**
 * Series of graph values plus display metadata; unit, resolution and range are optional and
 * default to absent or zero.
 */
data class GraphDataSeries(
    val values: GraphValues,
    val unit: Int? = null,
    val seriesName: Int,
    val resolution: Int = 0,
    val applicationTypeRange: ApplicationTypeRange? = null,
    val higherResolutionActive: Boolean = false,
)
