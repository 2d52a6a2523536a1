/*
 * Resumes one suspended SyncService.sync call: invokeSuspend stores the delivered value in
 * resumeValue, sets the sign bit of stateFlags and returns the result of calling sync with this
 * object as is. Of its many public fields, only repository, stateFlags and resumeValue are used
 * inside this class.
 */
package app.data.sync;

import java.util.List;

// Suspended state of SyncService.sync.
public final class SyncContinuation extends continuations.ContinuationImpl {
    public final SyncService repository;
    public int stateFlags;
    public Object resumeValue;
    public Object nextOffset;
    public Object child;
    public Object order;
    public List list;
    public Object key;
    public coroutines.Continuation2 continuation;
    public SyncService owner;
    public List secondList;
    public Object direction;
    public Object name;
    public Object sort;
    public Object series;
    public Object namespace;
    public Object entity;
    public Object archived;
    public int limit;
    public Object cursor;
    public int index;
    public boolean done;
    public Object episode;
    public Object category;
    public Object settings;
    public Object item;
    public int count;

    public SyncContinuation(SyncService repository, continuations.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object resumeValue) {
        this.resumeValue = resumeValue;
        // This uses OR rather than assignment, so any low bits already held are kept.
        this.stateFlags |= Integer.MIN_VALUE;
        return repository.sync(this);
    }
}
