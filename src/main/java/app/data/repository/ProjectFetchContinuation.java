/*
 * Keeps the repository, a Project, loose values and a continuation of a suspended
 * fetchRemoteMeasurements call between suspensions. On resume it calls fetchRemoteMeasurements on
 * ProjectDataRepositoryImpl with null and this frame and returns the result as is.
 */
package app.data.repository;

import app.brewing.project.Project;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectFetchContinuation extends ContinuationImpl {
    public ProjectDataRepositoryImpl repository;
    public Object value;
    /**
     * Typed as Project, not as a separate record type.
     */
    public Project measurementRecord;
    public Object extra;
    public Continuation continuation;
    public int label;
    public Object result;
    public final ProjectDataRepositoryImpl repositoryRef;

    public ProjectFetchContinuation(ProjectDataRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.fetchRemoteMeasurements(null, this);
    }
}
