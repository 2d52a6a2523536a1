/*
 * Frame for insertIfMissing on ProjectDataRepositoryImpl. The repository, a ProjectData, loose
 * values and a continuation are kept across suspensions, and resuming calls insertIfMissing with
 * null and this frame.
 */
package app.data.repository;

import app.brewing.project.ProjectData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectRefreshContinuation extends ContinuationImpl {
    public ProjectDataRepositoryImpl repository;
    public Object value;
    /**
     * Holds a ProjectData, unlike ProjectFetchContinuation, whose matching slot holds a Project.
     */
    public ProjectData projectRecord;
    public Object extra;
    public Continuation continuation;
    public int label;
    public Object result;
    public final ProjectDataRepositoryImpl repositoryRef;

    public ProjectRefreshContinuation(ProjectDataRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.insertIfMissing(null, this);
    }
}
