/*
 * Marks a feed as seen, saves it through FeedRepository, and maps the update result to
 * AccountDeleteState. doExecute, the UseCase entry point, delegates straight to markFeedSeen. DAO
 * conflicts become FailedUpdating and missing records become FeedNotFound, both keyed by the feed
 * id.
 */
package app.feed

import app.continuation.UseCase
import app.data.dao.ConflictError
import app.data.dao.DaoError
import app.data.dao.MissingRecordError
import app.resource.AccountDeleteState
import app.resource.OfflineState
import app.resource.ErrorState
import app.resource.IntValueWrapper
import app.data.repository.FeedRepository
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.coroutines.CoroutineDispatcher

class MarkFeedSeenUseCase(private val feedRepository: FeedRepository, dispatcher: CoroutineDispatcher):
    UseCase<Feed, AccountDeleteState>(dispatcher) {
    override suspend fun doExecute(params: Feed): AccountDeleteState {
        return markFeedSeen(params)
    }

    /**
     * Marks a feed as "seen".
     */
    suspend fun markFeedSeen(feed: Feed): AccountDeleteState {
        // The caller's object is changed before the update, so hasSeen stays true even when the
        // update fails.
        feed.hasSeen = true
        return when (val result = feedRepository.updateFeedSuspend(feed)) {
            is ErrorState -> when(val error = result.error as DaoError) {
                is ConflictError -> AccountDeleteState.Failed(FailedUpdating(feed.id))
                is MissingRecordError -> AccountDeleteState.Failed(FeedNotFound(feed.id))
            }

            is OfflineState, is IntValueWrapper -> {
                // Offline is treated as success; the returned FeedData carries the same feed with
                // hasSeen already true.
                AccountDeleteState.SampleBatchResult(FeedData(feed))
            }
        }
    }
}
