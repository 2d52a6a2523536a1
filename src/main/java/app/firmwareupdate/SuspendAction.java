/*
 * Stores the suspended state of UpdateResultCollector.handleResult: the owning collector, a
 * spilled action, the resume label and the result.
 */
package app.firmwareupdate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendAction extends ContinuationImpl {
    public UpdateResultCollector action;
    public int label;
    public Object result;
    public final UpdateResultCollector owner;

    public SuspendAction(UpdateResultCollector updateResultCollector, Continuation continuation) {
        super(continuation);
        this.owner = updateResultCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters handleResult with null and this object once label's sign bit is set.
        return this.owner.handleResult(null, this);
    }
}
