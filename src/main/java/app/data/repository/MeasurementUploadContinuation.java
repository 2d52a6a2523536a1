/*
 * Frame for ProjectDataRepositoryImpl.buildMeasurement that keeps only a Measurement, the label
 * and the delivered value. Resuming calls buildMeasurement again with null and this frame.
 */
package app.data.repository;

import com.jalrezo.masterapp.data.model.remote.Measurement;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeasurementUploadContinuation extends ContinuationImpl {
    public Measurement measurement;
    public int label;
    public Object result;
    /**
     * Set at construction; this is the repository whose buildMeasurement the frame re-enters.
     */
    public final ProjectDataRepositoryImpl repositoryRef;

    public MeasurementUploadContinuation(ProjectDataRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.buildMeasurement(null, this);
    }
}
