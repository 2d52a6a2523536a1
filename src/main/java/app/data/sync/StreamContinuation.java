/*
 * Resumes one suspended SyncService.syncStream call: the delivered value goes into resumeValue,
 * the sign bit of stateFlags is set, and syncStream runs again with this object. Apart from
 * repository, no field is touched inside this class.
 */
package app.data.sync;

import java.util.List;

// Suspended state of SyncService.syncStream.
public final class StreamContinuation extends continuations.ContinuationImpl {
    public final SyncService repository;
    public int stateFlags;
    public Object resumeValue;
    public coroutines.Continuation2 continuation;
    public Object result;
    public SyncService owner;
    public Object element;
    public int count;
    public int index;
    public Object next;
    public List items;
    public Object target;
    public Iterable iterable;
    public Object value;
    public Object previous;

    public StreamContinuation(SyncService repository, continuations.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object resumeValue) {
        this.resumeValue = resumeValue;
        // For example, a stateFlags of 4 becomes 0x80000004.
        this.stateFlags |= Integer.MIN_VALUE;
        return repository.syncStream(this);
    }
}
