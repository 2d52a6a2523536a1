/*
 * Carries one suspended call of SyncService.syncCollections; on resume it keeps the incoming value
 * in result and calls syncCollections with itself. Apart from repository, no field is read or
 * written inside this class.
 */
package app.data.sync;

import java.util.Collection;
import java.util.List;

// Suspended state of SyncService.syncCollections.
public final class CollectionContinuation extends continuations.ContinuationImpl {
    public final SyncService repository;
    public int stateFlags;
    public List bucket;
    public coroutines.Continuation2 continuation;
    public SyncService owner;
    public Object candidate;
    public Collection sink;
    public Object result;
    public Object output;
    public int indexB;
    public Iterable groupB;
    public int indexA;
    public Iterable groupA;
    public Iterable groupC;

    public CollectionContinuation(SyncService repository, continuations.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the earlier low bits of stateFlags intact.
        this.stateFlags |= Integer.MIN_VALUE;
        return repository.syncCollections(this);
    }
}
