/*
 * Resumes one suspended SyncService.syncFlow call: the value delivered on resume goes into
 * resumeValue, stateFlags gets its sign bit set, and syncFlow runs again with this object. Fields
 * other than repository are untouched here.
 */
package app.data.sync;

import java.util.List;

// Suspended state of SyncService.syncFlow.
public final class FlowContinuation extends continuations.ContinuationImpl {
    /**
     * Fixed at construction, so every resume re-enters this same service instance.
     */
    public final SyncService repository;
    public int stateFlags;
    public Object resumeValue;
    public coroutines.Continuation2 continuation;
    public Object element;
    public Object result;
    public SyncService owner;
    public Object element2;
    public int count;
    public int index;
    public Object container;
    public Object order;
    public List list;
    public Iterable collection;
    public Object value;

    public FlowContinuation(SyncService repository, continuations.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object resumeValue) {
        this.resumeValue = resumeValue;
        this.stateFlags |= Integer.MIN_VALUE;
        return repository.syncFlow(this);
    }
}
