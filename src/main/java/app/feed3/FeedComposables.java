/*
 * Holds four ComposableLambda wrappers, each built once with a fixed key, around the
 * FeedTitleComposable, CloseIconComposable, RefreshButtonComposable and OfflineHintItem
 * singletons.
 */
package app.feed3;

public abstract class FeedComposables {
    public static final C0.ComposableLambda feedTitleLambda = new C0.ComposableLambda(FeedTitleComposable.INSTANCE, 1491411929, false);
    public static final C0.ComposableLambda closeIconLambda = new C0.ComposableLambda(CloseIconComposable.INSTANCE, -709546406, false);
    public static final C0.ComposableLambda refreshButtonLambda = new C0.ComposableLambda(RefreshButtonComposable.INSTANCE, -1741037333, false);
    public static final C0.ComposableLambda offlineHintLambda = new C0.ComposableLambda(OfflineHintItem.INSTANCE, -1168924701, false);
}
