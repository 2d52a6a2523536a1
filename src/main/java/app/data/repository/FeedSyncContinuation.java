/*
 * Suspended state for ProjectRepositoryImpl.insertInstrumentAssociations. It holds processed,
 * source, target and remaining lists plus an iterator, so the insertion can pick up after each
 * suspension.
 */
package app.data.repository;

import java.util.Iterator;
import java.util.List;

public final class FeedSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProjectRepositoryImpl outer;

    public ProjectRepositoryImpl repository;
    public List processed;
    public List sourceList;
    public List targetList;
    public List remaining;
    public Iterator iterator;
    public kotlin.coroutines.Continuation continuation;

    public FeedSyncContinuation(ProjectRepositoryImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flags a resume with the sign bit, then re-enters the method with a null first argument.
        label |= Integer.MIN_VALUE;
        return outer.insertInstrumentAssociations(null, this);
    }
}
