/*
 * Keeps the state of InstrumentRepositoryImpl.syncInstruments while it is suspended, including
 * several iterables and lists, an iterator and int counters for the loops it runs. The owner is
 * fixed at construction. invokeSuspend stores the resumed value in output and calls
 * syncInstruments again with this continuation.
 */
package app.data.repository;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CollectionSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object output;
    public int label;
    public final InstrumentRepositoryImpl outer;

    public InstrumentRepositoryImpl repository;
    public Iterable pending;
    public List list;
    public Iterable output2;
    public Iterable current;
    public List result;
    public Iterator iterator;
    public Object entry;
    public Collection collection;
    public Iterable iterable;
    public Object innerProcessed;
    public Object result2;
    public Object value;
    public Object item;
    public int index;
    public int count;
    public int limit;
    public kotlin.coroutines.Continuation continuation;

    public CollectionSyncContinuation(InstrumentRepositoryImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        output = obj;
        // The sign bit flags a resumed call, while the lower bits of label hold the step to
        // continue from.
        label |= Integer.MIN_VALUE;
        return outer.syncInstruments(this);
    }
}
