/*
 * Wraps an upstream flow and picks how to collect it from the integer state set at construction.
 * The two-argument constructors fix state 0 or 1, and the three-argument one takes any code. State
 * 0 runs block before the upstream. State 1 hands an upstream error to block. States 2, 3 and the
 * fallback wrap the downstream collector before collecting the upstream.
 */
package app.flow

import app.ui.compose.FeedEffectCollector
import flowinternal.ScopedCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.coroutines.coroutineContext

class FlowOperator : Flow2<Any?> {

    /**
     * Picks the collect branch: 0 and 1 come from the dedicated constructors, and any value other
     * than 0 to 3 falls to the else branch.
     */
    @JvmField
    val state: Int

    @JvmField
    val block: Any

    @JvmField
    val upstream: Flow2<Any?>

    /**
     * Fixes state 0, so block runs before the upstream is collected.
     */
    constructor(block: Function2<*, *, *>, upstream: Flow2<Any?>) {
        this.state = 0
        this.block = block
        this.upstream = upstream
    }

    constructor(upstream: Flow2<Any?>, block: Function2<*, *, *>, state: Int) {
        this.state = state
        this.upstream = upstream
        this.block = block
    }

    constructor(upstream: Flow2<Any?>, block: Function3<*, *, *, *>) {
        this.state = 1
        this.upstream = upstream
        this.block = block
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (state) {
            0 -> {
                val wrapped = ScopedCollector(collector, coroutineContext)
                try {
                    (block as suspend (FlowCollector<Any?>) -> Unit).invoke(wrapped)
                } finally {
                    // Sits in finally so the wrapper is released whether block returns or throws.
                    wrapped.releaseIntercepted()
                }
                // Collects into the original collector, not the wrapper, and only after block
                // returned normally.
                upstream.collect(collector)
            }
            1 -> {
                // A null result means the upstream ended without error, so block is skipped.
                val error = FlowAwaiter.collectCatching(upstream, collector)
                error?.let {
                    (block as suspend (FlowCollector<Any?>, Throwable) -> Unit).invoke(collector, it)
                }
            }
            2 -> {
                val errorRef = kotlin.jvm.internal.z_2()
                val wrapped = FeedEffectCollector(errorRef, collector, block as Function2<Any?, Any?, Any?>)
                upstream.collect(wrapped)
            }
            3 -> {
                val wrapped = AbortFlowCollector(block as Function2<Any?, Any?, Any?>, collector)
                try {
                    upstream.collect(wrapped)
                } catch (e: AbortFlowException) {
                    // Only an abort raised by this collector ends the flow quietly
                    if (e.owner !== wrapped) {
                        // Rethrows aborts owned by any other collector.
                        throw e
                    }
                }
            }
            else -> {
                // Takes its arguments in the reverse order from state 3 and catches nothing, so
                // any abort propagates.
                val wrapped = AbortFlowCollector(collector, block as Function2<Any?, Any?, Any?>)
                upstream.collect(wrapped)
            }
        }
    }
}
