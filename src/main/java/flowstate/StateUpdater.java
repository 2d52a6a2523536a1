/*
 * Collector that writes each emitted value into a Compose state holder, so the state shows the
 * most recent emission.
 */
package flowstate;

import androidx.compose.runtime.r0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateUpdater implements FlowCollector {
    public final int kind;
    public final r0_2 state;

    public StateUpdater(r0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        r0_2 $this$SideEffect_u24lambda_u24_u24replaceCorrection = this.state;
        $this$SideEffect_u24lambda_u24_u24replaceCorrection.setValue(value);
        // Never suspends; returns Unit as soon as the value is set.
        return Unit.INSTANCE;
    }
}
