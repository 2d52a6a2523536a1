/*
 * Keeps ProjectRepository.processTimedBatch suspended partway through its loop. It saves the UUID,
 * list, timestamp, items iterable, iterator and index needed to continue.
 */
package app.data.repository;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class TimedBatchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProjectRepository outer;

    public ProjectRepository projectRepository;
    public UUID uuid;
    public List list;
    public Object first;
    public long timestamp;
    public kotlin.coroutines.Continuation continuation;
    public Iterator iterator;
    public int index;
    public Iterable items;

    public TimedBatchContinuation(ProjectRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Sets the sign bit to flag the resume, then calls again with a null first argument and a
        // zero timestamp. The real timestamp stays in the timestamp field.
        return outer.processTimedBatch(null, 0L, this);
    }
}
