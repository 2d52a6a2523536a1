/*
 * Suspended state for ProjectRepository.loadMeasurements: a UUID, a list and the iterator walking
 * it, the current base and instrument entities, a name and a count. The field index, not count,
 * holds the step.
 */
package app.data.repository;

import app.brewing.project.InstrumentEntity;
import stability.BaseEntity;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class MeasurementLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object input;
    public int index;
    public final ProjectRepository outer;

    public ProjectRepository repository;
    public Object first;
    public List second;
    public Object third;
    public Object result;
    public UUID uuid;
    public Iterator iterator;
    public BaseEntity baseEntity;
    public InstrumentEntity entity;
    public kotlin.coroutines.Continuation continuation;
    public String name;
    public int count;

    public MeasurementLoadContinuation(ProjectRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        input = obj;
        // Marks a resumption in the sign bit of index, then re-enters loadMeasurements with this
        // object first and null for both other arguments.
        index |= Integer.MIN_VALUE;
        return outer.loadMeasurements(this, null, null);
    }
}
