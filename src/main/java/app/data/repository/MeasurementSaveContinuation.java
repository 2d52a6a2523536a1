/*
 * Stores the repository, a Measurement and a continuation of a suspended syncMeasurement call
 * between suspensions. On resume it saves the delivered value, flags the label, calls
 * syncMeasurement with a null measurement and itself, and returns whatever comes back.
 */
package app.data.repository;

import com.jalrezo.masterapp.data.model.remote.Measurement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeasurementSaveContinuation extends ContinuationImpl {
    public ProjectRepositoryImpl repository;
    public Measurement measurement;
    public Continuation continuation;
    public int label;
    public Object result;
    public final ProjectRepositoryImpl repositoryRef;

    public MeasurementSaveContinuation(ProjectRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.syncMeasurement(null, this);
    }
}
