/*
 * Minimal frame for findProjectIdsByName on ProjectRepositoryImpl. It keeps a project name, the
 * label and the delivered value, and resuming calls findProjectIdsByName with null and this frame.
 */
package app.data.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringSyncContinuation extends ContinuationImpl {
    public String projectName;
    public int label;
    public Object result;
    public final ProjectRepositoryImpl repositoryRef;

    public StringSyncContinuation(ProjectRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.findProjectIdsByName(null, this);
    }
}
