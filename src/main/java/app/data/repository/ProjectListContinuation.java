/*
 * Frame for deleteProjects on ProjectRepositoryImpl that keeps two lists (list and results) and an
 * iterator between suspensions. invokeSuspend saves the delivered value, flags the label and calls
 * deleteProjects with null and itself.
 */
package app.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class ProjectListContinuation extends ContinuationImpl {
    public ProjectRepositoryImpl repository;
    public List list;
    public List results;
    public Iterator iterator;
    public Continuation continuation;
    public int label;
    public Object result;
    public final ProjectRepositoryImpl repositoryRef;

    public ProjectListContinuation(ProjectRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IllegalArgumentException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.deleteProjects(null, this);
    }
}
