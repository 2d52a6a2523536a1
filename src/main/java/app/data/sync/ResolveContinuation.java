/*
 * Resumes one suspended SyncService.resolve call: invokeSuspend keeps the delivered value in
 * resumeValue, sets the sign bit of stateFlags and calls resolve with null for both leading
 * arguments and this object as continuation. No field besides repository is read or written inside
 * this class.
 */
package app.data.sync;

import java.util.Iterator;
import java.util.List;

// Suspended state of SyncService.resolve.
public final class ResolveContinuation extends continuations.ContinuationImpl {
    public final SyncService repository;
    public int stateFlags;
    public Object resumeValue;
    public Object element;
    public List item;
    public coroutines.Continuation2 continuation;
    public Object key;
    public SyncService owner;
    public results.ResultBox outcome;
    public List reference;
    public List list;
    public int count;
    public int index;
    public Object entry;
    public List items;
    public functions.Transformer transformer;
    public Iterator iterator;
    public Iterable iterable;

    public ResolveContinuation(SyncService repository, continuations.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object resumeValue) {
        this.resumeValue = resumeValue;
        // OR leaves the earlier low bits in place.
        this.stateFlags |= Integer.MIN_VALUE;
        return repository.resolve(null, null, this);
    }
}
