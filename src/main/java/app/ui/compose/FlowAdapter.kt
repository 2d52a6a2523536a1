/*
 * Presents one of several sources as a single Flow of untyped values, with the integer kind
 * choosing how collect reaches it. Kinds 0 to 3 collect a flow through a ForwardingCollector that
 * is given a per-kind code, kind 4 runs a stored block through the flow builder, and any other
 * kind invokes the source as a scoped function.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow

internal class FlowAdapter(
    private val source: Any,
    /** Selects how [source] is collected and how values are forwarded downstream. */
    private val kind: Int,
) : Flow<Any?> {
    /**
     * Fixes kind 4, so the given block is stored as the source and runs through the flow builder.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(
        source = block,
        kind = 4,
    )

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as SharedFlow<Any?>).collect(ForwardingCollector(collector, 0))
            1 -> (source as FlowAdapter).collect(ForwardingCollector(collector, 1))
            2 -> (source as SharedFlow<Any?>).collect(ForwardingCollector(collector, 8))
            3 -> (source as Flow<Any?>).collect(ForwardingCollector(collector, 9))
            4 -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            else -> coroutineScope {
                (source as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit).invoke(this, collector)
            }
        }
    }
}
