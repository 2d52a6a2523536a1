/*
 * Keeps the state of a suspended fetchProjects call. An iterator, a count, an ApiService reference
 * and several loose values stay in these fields between suspensions. fetchProjects is called with
 * this frame as its only argument, and its outcome is returned unchanged.
 */
package app.data.repository;

import app.api.ApiService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class ProjectIteratorContinuation extends ContinuationImpl {
    public int count;
    public ProjectRepositoryImpl repository;
    public Iterator iterator;
    public Object value;
    public Object extra;
    public Object value2;
    public Object extra2;
    public Object extra3;
    /**
     * An ApiService held across suspensions alongside the repository.
     */
    public ApiService abvRemoteSource;
    public Continuation continuation;
    public int label;
    public Object result;
    public Object value3;
    public Object extra4;
    public final ProjectRepositoryImpl repositoryRef;

    public ProjectIteratorContinuation(ProjectRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.fetchProjects(this);
    }
}
