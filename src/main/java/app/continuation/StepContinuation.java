/*
 * Holds the paused state of UseCase.executeSafely: a cached value, the value it resumed with and a
 * step label. On resume it re-enters executeSafely with only itself.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Object cachedValue;
    public Object result;
    public final UseCase owner;
    public int label;

    public StepContinuation(UseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        owner = useCase;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Marks the label's sign bit before re-entering, with a null argument because the state is
        // held here.
        label |= Integer.MIN_VALUE;
        return owner.executeSafely(null, this);
    }
}
