/*
 * Effect carrying a URL string for the learn-more action.
 */
package app.feeddetail

public data class ShowLearnMore(public val urlString: String) : FeedDetailEffect();
