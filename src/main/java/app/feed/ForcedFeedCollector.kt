/*
 * Turns the repository's feed fetch into AccountDeleteState emissions on a FlowCollector that the
 * caller supplies. collect emits Loading first and then one outcome chosen by the result type.
 * ErrorState becomes Failed, OfflineState becomes Offline, and a successful IntValueWrapper
 * becomes SampleBatchResult holding either FeedData or AddBatchSerializerCompanion.
 */
package app.feed

import app.bluetooth.connection.FeedDetailUseCase
import app.resource.AccountDeleteState
import app.resource.OfflineState
import app.resource.ErrorState
import app.resource.IntValueWrapper
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.coroutines.flow.FlowCollector

class ForcedFeedCollector(private val source: FeedDetailUseCase) {
     // Emits loading, then the first forced feed that has not been seen yet, if there is one
     suspend fun collect(
          collector: FlowCollector<AccountDeleteState>,
     ) {
          collector.emit(AccountDeleteState.Loading)

          when (val result = source.repository.fetchFeedsSuspend()) {
               is ErrorState -> collector.emit(AccountDeleteState.Failed(Unit))

               is OfflineState -> collector.emit(AccountDeleteState.Offline(AddBatchSerializerCompanion))
               is IntValueWrapper -> {
                    // List order decides the pick. For example, in [forced and seen, unforced and
                    // unseen, forced and unseen], only the third element matches.
                    val forcedFeed =
                        (result.data as List<Feed>).firstOrNull { !it.hasSeen && it.forced }
                    if(forcedFeed != null) {
                        collector.emit(AccountDeleteState.SampleBatchResult(
                            FeedData(
                                forcedFeed
                            )
                        ))
                    } else {
                        // Finding no unseen forced feed is still reported as a result, not as a
                        // failure.
                        collector.emit(AccountDeleteState.SampleBatchResult(AddBatchSerializerCompanion))
                    }
               }
          }
     }
}
