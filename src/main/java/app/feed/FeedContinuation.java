/*
 * Holds the paused state of MarkFeedSeenUseCase.markFeedSeen: the saved Feed, a label and the last
 * result. When resumed, it re-enters that method.
 */
package app.feed;

import com.jalrezo.masterapp.data.model.local.Feed;

import Mb.c_2;

public final class FeedContinuation extends c_2 {
    public Feed L$0;
    public int label;
    public Object result;
    public final MarkFeedSeenUseCase this$0;

    public FeedContinuation(MarkFeedSeenUseCase markFeedSeenUseCase, c_2 completion) {
        super(completion);
        this.this$0 = markFeedSeenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, so 1 becomes 0x80000001, and then re-enters markFeedSeen with
        // a null feed and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.markFeedSeen(null, this);
    }
}
