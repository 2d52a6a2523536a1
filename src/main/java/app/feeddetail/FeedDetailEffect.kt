/*
 * Declares the feed detail's two object effects; learn more is a separate type.
 */
package app.feeddetail

/** The feed detail's one-off effects: it appeared, back, and learn more ([ShowLearnMore]). */
abstract class FeedDetailEffect {
    data object OnAppear : FeedDetailEffect()
    data object Back : FeedDetailEffect()
}
