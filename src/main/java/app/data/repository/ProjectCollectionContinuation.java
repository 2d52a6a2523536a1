/*
 * Frame for recoverProjects on ProjectRepositoryImpl. Three lists, two collections, two iterables,
 * an iterator, three loose values and three int counters stay in these fields between suspensions.
 * invokeSuspend records the delivered value, flags the label and calls recoverProjects with null
 * and itself.
 */
package app.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ProjectCollectionContinuation extends ContinuationImpl {
    public ProjectRepositoryImpl repository;
    public List list;
    public List list2;
    public List list3;
    public Iterator iterator;
    public Collection collection;
    public Object value;
    public Iterable items;
    public Object value2;
    public Iterable items2;
    public Collection collection2;
    public Object value3;
    public Continuation continuation;
    public int label;
    public int indexA;
    public Object result;
    public int indexB;
    public int indexC;
    public final ProjectRepositoryImpl repositoryRef;

    public ProjectCollectionContinuation(ProjectRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IllegalArgumentException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.recoverProjects(null, this);
    }
}
