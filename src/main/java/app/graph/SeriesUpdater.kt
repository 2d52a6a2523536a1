/*
 * Exposes chart.placeItems as a one-argument function: the argument is cast to LayoutScope, which
 * throws for other types, and the stored series and results are passed through unchanged.
 */
package app.graph

import constraint.LayoutMeasurer
import layout.LayoutScope

class SeriesUpdater(
    private val chart: LayoutMeasurer,
    private val series: List<Any?>,
    private val results: LinkedHashMap<Any?, Any?>,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        // Every kind runs the same call.
        when (kind) {
            0 -> chart.placeItems(scope as LayoutScope, series, results)
            1 -> chart.placeItems(scope as LayoutScope, series, results)
            2 -> chart.placeItems(scope as LayoutScope, series, results)
            3 -> chart.placeItems(scope as LayoutScope, series, results)
            4 -> chart.placeItems(scope as LayoutScope, series, results)
            else -> chart.placeItems(scope as LayoutScope, series, results)
        }
    }
}
