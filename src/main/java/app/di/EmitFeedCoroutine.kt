package app.di

import app.feed.FeedItem
import app.feed.FeedDetailItem
import app.feed.FeedDetailResult
import app.state2.AccountDeleteState
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every state emits exactly one value: a FeedItem gives its feed, and a FeedDetailItem or any
 * non-result state gives null, which clears the shown feed.
 */
suspend fun emitFeed(collector: FlowCollector<Feed?>, state: AccountDeleteState<FeedDetailResult>) {
    when (state) {
        is AccountDeleteState.SampleBatchResult -> {
            when (val feed = state.data) {
                is FeedDetailItem -> {
                    collector.emit(
                        null,
                    )
                }
                is FeedItem -> {
                    collector.emit(
                        feed.feed,
                    )
                }
            }
        } else -> {
            collector.emit(
                null,
            )
            }
    }
}
