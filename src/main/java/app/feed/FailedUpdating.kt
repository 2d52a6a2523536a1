/*
 * Feed error holding a feed id; MarkFeedSeenUseCase returns it on ConflictError.
 */
package app.feed

import app.error.FeedError

data class FailedUpdating(val id: String):
    FeedError()
