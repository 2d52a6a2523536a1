/*
 * Event that supplies a new feed to the detail screen.
 */
package app.feeddetail

import com.jalrezo.masterapp.data.model.local.Feed

public data class UpdateFeed(public val feed: Feed) : FeedDetailEvent();
