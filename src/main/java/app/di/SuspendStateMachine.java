/*
 * Continuation for a suspending ResultCollector.handleState call: when resumed, it stores the
 * result and calls handleState again with itself.
 */
package app.di;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public int label;
    public final ResultCollector parent;
    public ResultCollector state;

    public Object first;

    public Object result;

    public SuspendStateMachine(ResultCollector parent, Continuation continuation) {
        super(continuation);
        this.parent = parent;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed after a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.parent.handleState(null, this);
    }
}
