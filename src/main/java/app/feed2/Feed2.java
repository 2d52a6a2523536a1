package app.feed2;

/**
 * The feed sheet's navigation routes (FeedDetail, FeedList); their serializers are the routes' own.
 */
public abstract class Feed2 {
}
