/*
 * Passes each result of the detail flow into the view model as events. Every result first updates
 * the loading flag, and only a sample batch result updates the shown entry. An unseen entry is
 * first marked seen through the view model's repository.
 */
package app.feeddetail

import app.feed.FeedData as FeedItem
import app.resource.AccountDeleteState as FeedItemResult
import kotlinx.coroutines.flow.FlowCollector

class DetailEventCollector(private val viewModel: FeedDetailViewModel): FlowCollector<FeedItemResult> {
    override suspend fun emit(value: FeedItemResult) {
        processEvent(value)
    }

    suspend fun processEvent(event: FeedItemResult) {
        // Runs before the type check, so the loading flag follows every result, including failures
        // and unmatched types.
        viewModel.sendEvent(LoadingEvent(event.isLoading()))
        when (event) {
            is FeedItemResult.Failed,
            FeedItemResult.Loading -> Unit
            is FeedItemResult.SampleBatchResult -> {
                // If the batch carries null data, this throws, and the throw ends the collection
                // started in initialDataLoad.
                val item = event.data as FeedItem? ?: throw NoWhenBranchMatchedException()
                // The state gets the same feed object that was checked here, whether or not it had
                // to be marked.
                if (!item.feed.hasSeen) { viewModel.seenRepository.markFeedSeen(item.feed) }
                viewModel.sendEvent(UpdateFeed(item.feed))
            }
            else -> Unit
        }
    }
}
