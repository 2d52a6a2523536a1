/*
 * Builds two shared Compose wrappers at class initialization. feedIconComposable holds the
 * back-arrow icon lambda and feedTitleComposable holds the feed icon lambda, each with a fixed
 * integer of its own.
 */
package app.devices.add;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class FeedComposables {
    public static final ComposableLambda feedIconComposable;
    public static final ComposableLambda feedTitleComposable;

    static {
        FeedIconLambda feedIconLambda = FeedIconLambda.INSTANCE;
        feedIconComposable = new ComposableLambda(feedIconLambda, -1083823573, false);
        FeedTitleLambda feedTitleLambda = FeedTitleLambda.INSTANCE;
        feedTitleComposable = new ComposableLambda(feedTitleLambda, -245267487, false);
    }
}
