/*
 * Continuation for DisconnectContinuation.awaitHeader. When resumed, it stores the result, sets
 * the sign bit of label to mark re-entry, and calls awaitHeader again with 0 and itself.
 */
package app.stream;

import continuations.ContinuationImpl;

public final class SourceResumeB extends ContinuationImpl {
    public final DisconnectContinuation owner;
    public Object result;
    public int label;
    public SourceResumeB(DisconnectContinuation owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitHeader(0L, this);
    }
}
