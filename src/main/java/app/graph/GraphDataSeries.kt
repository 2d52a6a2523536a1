package app.graph

import app.ranges.ApplicationTypeRange
import app.values.GraphValues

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
