/*
 * Resumption state for MapFieldCollector.emit: invokeSuspend saves the result, sets the sign bit
 * of label and calls owner.emit again with a null value and this continuation.
 */
package app.ui.compose;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final MapFieldCollector owner;
    public Object result;
    public int label;

    public EmitContinuation(MapFieldCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
