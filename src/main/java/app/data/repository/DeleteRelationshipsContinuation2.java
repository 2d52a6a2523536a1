/*
 * Frame for a suspended deleteRelationships call on ProjectRepositoryImpl. A list, an iterable, an
 * iterator, the current element and an extra int counter are kept here between suspensions, and
 * invokeSuspend re-enters deleteRelationships with this frame.
 */
package app.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class DeleteRelationshipsContinuation2 extends ContinuationImpl {
    public ProjectRepositoryImpl repository;
    public int extraState;
    public Iterable iterable;
    public Iterator iterator;
    public Object value;
    public int label;
    public List list;
    public Continuation continuation;
    public Object result;
    public final ProjectRepositoryImpl repositoryRef;

    public DeleteRelationshipsContinuation2(ProjectRepositoryImpl repositoryRef, Continuation completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The casts fix the static parameter types that Java uses to choose which
        // deleteRelationships to call.
        return repositoryRef.deleteRelationships((List) null, (Continuation) this);
    }
}
