/*
 * Wraps the FeedDetailScreen singleton once in a shared ComposableLambda with a fixed key.
 */
package app.feeddetail;

import app.compose.ComposableLambda;

public abstract class FeedDetailContent {
    public static final ComposableLambda composableLambda = new ComposableLambda(FeedDetailScreen.INSTANCE, -1495243920, false);
}
