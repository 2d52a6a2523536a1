/*
 * Continuation for a suspended emit on MapKeyCollector, separate from PurchaseEmitContinuation. On
 * resume it keeps the result in L$0 and calls emit again with itself.
 */
package app.ui.compose;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatusEmitContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final MapKeyCollector this$0;

    public StatusEmitContinuation(MapKeyCollector mapKeyCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mapKeyCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result from the resume is saved here, because the value passed to emit is null.
        this.L$0 = obj;
        // The sign bit tells emit that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit((Object) null, (Continuation) this);
    }
}
