/*
 * Click callback that passes the feed captured at construction to onFeedClick and returns Unit.
 */
package app.feed3;

import Hb.Unit;

import com.jalrezo.masterapp.data.model.local.Feed;

import Ub.Function0;

import Ub.Function1;

public final class FeedItemCallback implements Function0 {
    public final int variant;
    public final Function1 onFeedClick;
    public final Feed feed;

    public FeedItemCallback(Function1 function1, Feed feed, int i) {
        this.variant = i;
        this.onFeedClick = function1;
        this.feed = feed;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        // Both branches make the same call, so the variant passed to the constructor has no effect
        // on the result.
        switch (this.variant) {
            case 0:
                this.onFeedClick.invoke(this.feed);
                return unit;
            default:
                this.onFeedClick.invoke(this.feed);
                return unit;
        }
    }
}
