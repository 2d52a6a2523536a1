/*
 * Keeps ProjectDataRepositoryImpl.syncMeasurements suspended between steps. It holds several
 * lists, an iterator, the current Measurement, and three ProjectData values that each come with a
 * list. The field limit carries the step and the resume flag.
 */
package app.data.repository;

import com.jalrezo.masterapp.data.model.remote.Measurement;
import app.brewing.project.ProjectData;

import java.util.Iterator;
import java.util.List;

public final class MeasurementsSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int limit;
    public int index;
    public final ProjectDataRepositoryImpl outer;

    public ProjectDataRepositoryImpl repository;
    public List first;
    public List second;
    public List third;
    public List list;
    public Iterator iterator;
    public ProjectData projectData;
    public Measurement measurement;
    public List nextList;
    public int count;
    public ProjectData nextData;
    public List lastList;
    public ProjectData lastData;
    public kotlin.coroutines.Continuation continuation;

    public MeasurementsSyncContinuation(ProjectDataRepositoryImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of limit to flag the resume before calling syncMeasurements with null
        // arguments and this continuation.
        limit |= Integer.MIN_VALUE;
        return outer.syncMeasurements(null, null, this);
    }
}
