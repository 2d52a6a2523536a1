/*
 * Carries the state of a suspended syncProjectMeasurements call: the repository, an ApiProject,
 * several loose values and a continuation. On resume it records the delivered value, flags the
 * label and calls syncProjectMeasurements again with null and itself.
 */
package app.data.repository;

import com.jalrezo.masterapp.data.model.remote.ApiProject;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApiProjectUpdateContinuation extends ContinuationImpl {
    public ProjectRepositoryImpl repository;
    public ApiProject apiProject;
    public Object value;
    public Object extra;
    public Object extra2;
    public Continuation continuation;
    public int label;
    public Object result;
    public final ProjectRepositoryImpl repositoryRef;

    public ApiProjectUpdateContinuation(ProjectRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever syncProjectMeasurements returns, including a suspension marker, goes straight
        // back to the resumer without wrapping.
        return repositoryRef.syncProjectMeasurements(null, this);
    }
}
