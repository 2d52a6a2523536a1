/*
 * Re-invokes a feed item composable with the feed, action and flags captured at construction,
 * choosing FeedItem or CompactFeedItem by its variant.
 */
package app.feed3;

import Hb.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.data.model.local.Feed;

import Ub.Function0;

import Ub.Function2;

public final class ComposableWrapper implements Function2 {
    public final int variant;
    public final Feed feed;
    public final Function0 onAction;
    /**
     * Flags captured from the original call. Each invoke ORs in 1 before passing them through
     * updateChangedFlags, so 4 becomes 5.
     */
    public final int changedFlags;

    /**
     * The constructor's argument order differs from the field order: the flags come third and the
     * variant last.
     */
    public ComposableWrapper(Feed feed, Function0 function0, int changedFlags, int variant) {
        this.variant = variant;
        this.feed = feed;
        this.onAction = function0;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 recomposes the full feed item, any other the compact one.
        switch (this.variant) {
            case 0:
                FeedItemKt.FeedItem(this.feed, this.onAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.a;
            default:
                CompactFeedItemKt.CompactFeedItem(this.feed, this.onAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.a;
        }
    }
}
