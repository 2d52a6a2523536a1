/*
 * Resumes TaggedHolder.updateFeedSuspend after it suspends, keeping the Feed being saved in feed.
 */
package app.data.repository;

import app.shared.TaggedHolder;
import com.jalrezo.masterapp.data.model.local.Feed;

public final class FeedSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Feed feed;
    public final TaggedHolder outer;

    public FeedSaveContinuation(TaggedHolder owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label to flag a resumption. The feed itself travels in the field,
        // not in the null argument.
        label |= Integer.MIN_VALUE;
        return outer.updateFeedSuspend(null, this);
    }
}
