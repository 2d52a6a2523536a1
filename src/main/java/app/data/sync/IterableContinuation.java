/*
 * Resumes one suspended SyncService.syncItems call by storing the delivered value, setting the
 * sign bit of stateFlags and calling syncItems with this object. Apart from repository, its many
 * public fields are neither read nor written inside this class.
 */
package app.data.sync;

import java.util.Iterator;
import java.util.List;

// Suspended state of SyncService.syncItems.
public final class IterableContinuation extends continuations.ContinuationImpl {
    public final SyncService repository;
    public int stateFlags;
    public Object resumeValue;
    public List list;
    public coroutines.Continuation2 continuation;
    public Object result;
    public SyncService owner;
    public Object marker;
    public results.ResultBox outcome;
    public Object value;
    public List bucket;
    public Object data;
    public int count;
    public Iterator iterator;
    public int index;
    public Iterable iterable;
    public List results;
    public List base;
    public Object descriptor;
    public Iterable secondIterable;
    public Iterable thirdIterable;

    public IterableContinuation(SyncService repository, continuations.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object resumeValue) {
        this.resumeValue = resumeValue;
        // OR keeps every lower bit, so for example a stateFlags of 3 becomes 0x80000003.
        this.stateFlags |= Integer.MIN_VALUE;
        return repository.syncItems(this);
    }
}
