package app.data.repository;

import java.util.Iterator;

public final class DeleteAllCustomContinuation extends Mb.c_2 {
    public Object result;
    public int label;
    public final SyncRequestRepository outer;

    // Continuation fields for deleteAllCustom
    public SyncRequestRepository holder;
    public Kb.c_2 continuation;
    public Object entry;
    public Iterator iterator;
    public Iterable iterable;
    public int count;

    public DeleteAllCustomContinuation(SyncRequestRepository owner, Kb.c_2 continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks a resume; deleteAllCustom restores its iterator and count from this
        // frame and continues deleting where it stopped.
        label |= Integer.MIN_VALUE;
        return outer.deleteAllCustom(this);
    }
}
