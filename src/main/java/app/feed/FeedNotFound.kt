/*
 * Feed error holding a feed id; returned when the update reports MissingRecordError.
 */
package app.feed

import app.error.FeedError

data class FeedNotFound(val id: String): FeedError()
