package app.di

import app.feed.FeedData
import app.resource.AccountDeleteState
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every state emits exactly one value: a FeedData gives its feed, and any other result or any
 * non-result state gives null, which clears the shown feed.
 */
suspend fun emitFeed(collector: FlowCollector<Feed?>, state: AccountDeleteState) {
    when (state) {
        is AccountDeleteState.SampleBatchResult -> {
            when (val feed = state.data) {
                is FeedData -> {
                    collector.emit(
                        feed.feed,
                    )
                }
                else -> {
                    collector.emit(
                        null,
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
