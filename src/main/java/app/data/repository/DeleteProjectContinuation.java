/*
 * Saves the repository, a Project and a continuation of a suspended deleteLocalProject call
 * between suspensions. When resumed, it calls deleteLocalProject again with a null project and
 * this object and returns the outcome unchanged.
 */
package app.data.repository;

import app.brewing.project.Project;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteProjectContinuation extends ContinuationImpl {
    public ProjectRepositoryImpl repository;
    public Project project;
    public Continuation continuation;
    public int label;
    public Object result;
    public final ProjectRepositoryImpl repositoryRef;

    /**
     * Unlike most of these frames, it takes any Continuation as its completion, not only a
     * ContinuationImpl.
     */
    public DeleteProjectContinuation(ProjectRepositoryImpl repositoryRef, Continuation completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.deleteLocalProject(null, this);
    }
}
