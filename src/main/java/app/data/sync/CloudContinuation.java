/*
 * Carries one suspended call of SyncService.syncCloud: invokeSuspend saves the resumed value,
 * flags the frame and calls syncCloud again with itself as continuation.
 */
package app.data.sync;

import app.data.serializers.GlobalSettings;

import java.util.Iterator;
import java.util.List;

// Suspended state of SyncService.syncCloud.
public final class CloudContinuation extends continuations.ContinuationImpl {
    public final SyncService repository;
    public int stateFlags;
    public Object entry;
    public coroutines.Continuation2 continuation;
    public SyncService owner;
    public Object result;
    public int index;
    public GlobalSettings syncResult;
    public List list;
    public Iterator iterator;
    public Iterable iterable;

    public CloudContinuation(SyncService repository, continuations.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so a state of 2 becomes 0x80000002 and
        // the low bits survive.
        this.stateFlags |= Integer.MIN_VALUE;
        return repository.syncCloud(null, this);
    }
}
