/*
 * Holds the suspended state of DetailEventCollector.processEvent: the owning collector, slots for
 * a FeedData and a collector, the last resumed value and a label. Each resume stores the value and
 * calls processEvent again with this continuation.
 */
package app.feeddetail;

import app.feed.FeedData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DetailCollectorContinuation extends ContinuationImpl {
    public FeedData cachedParam;
    public DetailEventCollector cachedModel;
    public Object result = null;
    /**
     * Starts at 0. invokeSuspend only ORs in the sign bit, so any lower bits set elsewhere survive
     * each resume.
     */
    public int label = 0;
    public final DetailEventCollector owner;

    public DetailCollectorContinuation(DetailEventCollector collector, Continuation completion) {
        super(completion);
        this.owner = collector;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        result= $result;
        // Flags the continuation as resumed before re-entering the collector.
        label |= Integer.MIN_VALUE;
        return owner.processEvent(null, this);
    }
}
