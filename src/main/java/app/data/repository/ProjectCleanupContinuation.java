/*
 * Minimal frame for getArchivedProjects, which is called with this frame as its sole argument.
 * Only the repository, a continuation, the label and the delivered value are kept between
 * suspensions.
 */
package app.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectCleanupContinuation extends ContinuationImpl {
    public ProjectRepositoryImpl repository;
    public Continuation continuation;
    public int label;
    public Object result;
    public final ProjectRepositoryImpl repositoryRef;

    public ProjectCleanupContinuation(ProjectRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.getArchivedProjects(this);
    }
}
