/*
 * Resumes one suspended SyncService.syncPages call: the delivered value lands in resumeValue,
 * stateFlags gains its sign bit, and syncPages is called again with this object, its result
 * returned unchanged. Apart from repository, no field is touched inside this class.
 */
package app.data.sync;

import java.util.Iterator;
import java.util.List;

// Suspended state of SyncService.syncPages.
public final class PagingContinuation extends continuations.ContinuationImpl {
    public final SyncService repository;
    public int stateFlags;
    public Object resumeValue;
    public List element;
    public coroutines.Continuation2 continuation;
    public Object result;
    public Iterator iterator;
    public SyncService owner;
    public Iterable iterable;
    public Object selected;
    public results.ResultBox outcome;
    public Object element2;
    public List reference;
    public int count;
    public int index;
    public Iterable groupA;
    public List bucket;
    public Iterator cursor;
    public Iterable groupB;
    public Object element3;

    public PagingContinuation(SyncService repository, continuations.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object resumeValue) {
        this.resumeValue = resumeValue;
        // Only bit 31 changes; a stateFlags of 1 becomes 0x80000001.
        this.stateFlags |= Integer.MIN_VALUE;
        return repository.syncPages(this);
    }
}
