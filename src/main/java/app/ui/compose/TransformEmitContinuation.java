/*
 * Continuation for a suspended emit on MapFieldCollector. Resuming it stores the result in L$0,
 * marks the label and calls emit again with itself.
 */
package app.ui.compose;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformEmitContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final MapFieldCollector this$0;

    public TransformEmitContinuation(MapFieldCollector mapFieldCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mapFieldCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // L$0 receives the resumed result, since emit gets null as its value argument.
        this.L$0 = obj;
        // The sign bit tells emit that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit((Object) null, (Continuation) this);
    }
}
