package app.feed

import app.result.AccountDeleteState
import app.result.BlacklistContinuation
import app.result.ErrorResult
import app.result.IntValueWrapper
import kotlinx.coroutines.flow.FlowCollector

class ForcedFeedCollector(private val source: FeedDetailUseCase) {
     // Emits loading, then the first forced feed that has not been seen yet, if there is one
     suspend fun collect(
          collector: FlowCollector<AccountDeleteState>,
     ) {
          // Loading goes out before the fetch, so observers see it even if the fetch fails or
          // suspends for long.
          collector.emit(AccountDeleteState.Loading)

          when (val result = source.repository.fetchFeedsSuspend()) {
               is ErrorResult -> collector.emit(AccountDeleteState.Failed(Unit))

               is BlacklistContinuation -> collector.emit(AccountDeleteState.Idle(AddBatchSerializerCompanion))
               is IntValueWrapper -> {
                    val forcedFeed =
                        result.data.firstOrNull { !it.hasSeen && it.forced }
                    if(forcedFeed != null) {
                        collector.emit(AccountDeleteState.SampleBatchResult(
                            FeedSelection(
                                forcedFeed
                            )
                        ))
                    } else {
                        // An empty list, or one with no unseen forced feed, still ends in a
                        // result, never in a failure.
                        collector.emit(AccountDeleteState.SampleBatchResult(AddBatchSerializerCompanion))
                    }
               }
          }
     }
}
