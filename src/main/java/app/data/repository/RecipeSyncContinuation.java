/*
 * Stores the loop state of TaggedHolder.fetchFeedsSuspend while it is suspended: lists, iterables,
 * an iterator, a collection, an index and a count. The resumed value lands in value before the
 * method runs again.
 */
package app.data.repository;

import app.shared.TaggedHolder;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RecipeSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public int label;
    public final TaggedHolder outer;

    public TaggedHolder holder;
    public Object input;
    public int count;
    public int index;
    public List list;
    public Iterable iterable;
    public List remaining;
    public Iterator iterator;
    public Collection collection;
    public Iterable second;
    public List first;
    public kotlin.coroutines.Continuation continuation;
    public Object result;

    public RecipeSyncContinuation(TaggedHolder owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        value = obj;
        // The sign bit marks this as a resume. fetchFeedsSuspend takes no argument other than this
        // continuation.
        label |= Integer.MIN_VALUE;
        return outer.fetchFeedsSuspend(this);
    }
}
