/*
 * Frame whose invokeSuspend re-enters deleteLocalRelationships on ProjectRepositoryImpl with null
 * and itself. It keeps the repository, a Project and a continuation across suspensions.
 */
package app.data.repository;

import app.brewing.project.Project;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestoreProjectContinuation extends ContinuationImpl {
    public ProjectRepositoryImpl repository;
    public Project project;
    public Continuation continuation;
    public int label;
    public Object result;
    public final ProjectRepositoryImpl repositoryRef;

    /**
     * Like DeleteProjectContinuation, it accepts any Continuation as its completion, not only a
     * ContinuationImpl.
     */
    public RestoreProjectContinuation(ProjectRepositoryImpl repositoryRef, Continuation completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.deleteLocalRelationships(null, this);
    }
}
