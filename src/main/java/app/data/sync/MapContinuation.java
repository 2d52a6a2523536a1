/*
 * Resumes one suspended SyncService.mergeMaps call, saving the delivered value in result and
 * re-entering mergeMaps with null as its first argument and this object as continuation.
 */
package app.data.sync;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Suspended state of SyncService.mergeMaps.
public final class MapContinuation extends continuations.ContinuationImpl {
    public final SyncService repository;
    public int stateFlags;
    public coroutines.Continuation2 continuation;
    public SyncService owner;
    public Object result;
    public List keys;
    public int index;
    public Iterator iterator;
    public Map target;
    public Map source;

    /**
     * completion goes to the superclass, and repository fixes which service is re-entered.
     */
    public MapContinuation(SyncService repository, continuations.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return repository.mergeMaps(null, this);
    }
}
