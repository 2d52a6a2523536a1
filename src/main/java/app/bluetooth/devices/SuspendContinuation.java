/*
 * Holds the paused state of InstrumentConverters.convert: the value it resumed with, a cached
 * converter reference and a step label. On resume it marks the label and calls convert again with
 * only itself.
 */
package app.bluetooth.devices;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.instrument.InstrumentConverters;

public final class SuspendContinuation extends ContinuationImpl {
    public InstrumentConverters cachedState;
    public Object result;
    public final InstrumentConverters owner;
    public int label;

    public SuspendContinuation(InstrumentConverters owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of the label before re-entry. The input argument is null because the
        // progress lives in this object's fields.
        label |= Integer.MIN_VALUE;
        return owner.convert(null, this);
    }
}
