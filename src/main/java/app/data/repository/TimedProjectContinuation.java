/*
 * Keeps the state of a suspended removeInstrumentAssociation call. A project UUID, a long
 * timestamp, an iterable, an iterator, the current value, a list and an int index stay here
 * between suspensions. On resume it calls removeInstrumentAssociation with null, 0L and this
 * frame.
 */
package app.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class TimedProjectContinuation extends ContinuationImpl {
    public ProjectRepositoryImpl repository;
    public UUID projectId;
    /**
     * The timestamp is kept in a field because re-entry passes 0L in the long position.
     */
    public long timestamp;
    public Iterable items;
    public Iterator iterator;
    public Object value;
    public List list;
    public Continuation continuation;
    public int index;
    public int label;
    public Object result;
    public final ProjectRepositoryImpl repositoryRef;

    public TimedProjectContinuation(ProjectRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.removeInstrumentAssociation(null, 0L, this);
    }
}
