/*
 * Wraps a pd.b0_2 upstream as a Flow. collect hands upstream a MapFieldCollector built from the
 * downstream collector, mapper and a mode, which is 0 when kind is 0 and 1 for any other kind. It
 * then returns COROUTINE_SUSPENDED.
 */
package app.ui.compose;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final int kind;
    public final pd.b0_2 upstream;
    public final PaywallViewModel mapper;

    public MappedFlow(pd.b0_2 upstream, PaywallViewModel mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                this.upstream.collect(
                new MapFieldCollector(collector, this.mapper, 0),
                continuation);
                // COROUTINE_SUSPENDED tells the caller this call has not completed and that the
                // outcome arrives through continuation.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            default: {
                this.upstream.collect(
                new MapFieldCollector(collector, this.mapper, 1),
                continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
