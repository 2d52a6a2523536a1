/*
 * Continuation used by ChooseRecordingViewModel.emit. When resumed, it stores the result, sets the
 * sign bit of label to mark re-entry, and calls emit again with a null value and itself as the
 * continuation.
 */
package app.room;

import continuations.ContinuationImpl;

import coroutine.Continuation2;

import flow.FlowCollector;

public final class EmitResume extends ContinuationImpl {
    public final ChooseRecordingViewModel owner;
    public Object result;
    /**
     * Kept here so the collector survives across suspension of emit.
     */
    public FlowCollector collector;
    public int label;
    public EmitResume(ChooseRecordingViewModel owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
