/*
 * Carries ProjectRepository.saveAssociation across its suspension points. The fields keep its
 * locals, from the UUID and name to the entity, index and association being saved. invokeSuspend
 * resumes the call by passing this object back to saveAssociation.
 */
package app.data.repository;

import app.brewing.project.InstrumentAssociation;
import stability.BaseEntity;

import java.util.List;
import java.util.UUID;

public final class ArgsSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object entry;
    public int count;
    public final ProjectRepository outer;

    public ProjectRepository repository;
    public UUID uuid;
    public String name;
    public Object first;
    public List list;
    public Object pending;
    public BaseEntity entity;
    public int index;
    public InstrumentAssociation association;
    public kotlin.coroutines.Continuation continuation;

    public ArgsSuspendContinuation(ProjectRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        entry = obj;
        // Setting the sign bit marks a resumption rather than a fresh call. The lower bits of
        // count still hold the step to continue from.
        count |= Integer.MIN_VALUE;
        return outer.saveAssociation(this, null, null);
    }
}
