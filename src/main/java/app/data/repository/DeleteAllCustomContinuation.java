/*
 * Saves the loop state of SyncRequestRepository.deleteAllCustom so the deletion can carry on where
 * it suspended. That state is an iterable, its iterator, the current entry and a count.
 */
package app.data.repository;

import java.util.Iterator;

public final class DeleteAllCustomContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SyncRequestRepository outer;

    // Continuation fields for deleteAllCustom
    public SyncRequestRepository holder;
    public kotlin.coroutines.Continuation continuation;
    public Object entry;
    public Iterator iterator;
    public Iterable iterable;
    public int count;

    public DeleteAllCustomContinuation(SyncRequestRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Marks the call as resumed through the sign bit before re-entering deleteAllCustom with
        // this object.
        label |= Integer.MIN_VALUE;
        return outer.deleteAllCustom(this);
    }
}
