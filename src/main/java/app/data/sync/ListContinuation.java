/*
 * Resumes one suspended SyncService.loadLists call: invokeSuspend stores its argument in
 * resumeValue, sets the sign bit of stateFlags and returns whatever loadLists returns when called
 * with this object. No field other than repository is read or written here.
 */
package app.data.sync;

import java.util.Iterator;
import java.util.List;

// Suspended state of SyncService.loadLists.
public final class ListContinuation extends continuations.ContinuationImpl {
    public final SyncService repository;
    public int stateFlags;
    public Object resumeValue;
    public List items;
    public coroutines.Continuation2 continuation;
    public Iterator cursor;
    public SyncService owner;
    public Object choice;
    public results.ResultBox outcome;
    public List bucket;
    public Object result;
    public int count;
    public int index;
    public Iterable iterable;
    public List candidates;
    public Iterator iterator;
    public Iterable thirdIterable;
    public Iterable secondIterable;
    public Object element;
    public Object entry;

    public ListContinuation(SyncService repository, continuations.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object resumeValue) {
        this.resumeValue = resumeValue;
        // The sign bit is set with OR rather than assigned, so the lower bits of stateFlags stay
        // as they were.
        this.stateFlags |= Integer.MIN_VALUE;
        return repository.loadLists(this);
    }
}
