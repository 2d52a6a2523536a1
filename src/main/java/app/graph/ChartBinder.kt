/*
 * Binds a semantics receiver to the stored chart through SemanticsBinder, packaged as a
 * one-argument function; the argument is cast to SemanticsReceiver, so any other type throws.
 */
package app.graph

import constraint.LayoutMeasurer
import constraint.SemanticsBinder
import semantics.SemanticsReceiver

class ChartBinder(
    private val chart: LayoutMeasurer,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(spec: Any?) {
        // Every kind makes the same call.
        when (kind) {
            0 -> SemanticsBinder.bind(spec as SemanticsReceiver, chart)
            1 -> SemanticsBinder.bind(spec as SemanticsReceiver, chart)
            2 -> SemanticsBinder.bind(spec as SemanticsReceiver, chart)
            3 -> SemanticsBinder.bind(spec as SemanticsReceiver, chart)
            4 -> SemanticsBinder.bind(spec as SemanticsReceiver, chart)
            else -> SemanticsBinder.bind(spec as SemanticsReceiver, chart)
        }
    }
}
