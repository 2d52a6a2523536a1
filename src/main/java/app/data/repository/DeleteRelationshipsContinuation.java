/*
 * Holds the state of SyncRequestRepository.deleteRelationships between suspensions: the input
 * list, the iterable and iterator being walked, the current entry and an index.
 */
package app.data.repository;

import java.util.Iterator;
import java.util.List;

public final class DeleteRelationshipsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SyncRequestRepository outer;

    // Continuation fields for deleteRelationships
    public SyncRequestRepository holder;
    public List list;
    public Iterator iterator;
    public Object entry;
    public Iterable iterable;
    public int index;
    public kotlin.coroutines.Continuation continuation;

    public DeleteRelationshipsContinuation(SyncRequestRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The list argument is null on resume, so the walk depends on the fields saved here. The
        // casts on null select the List, Continuation overload.
        return outer.deleteRelationships((List) null, (kotlin.coroutines.Continuation) this);
    }
}
