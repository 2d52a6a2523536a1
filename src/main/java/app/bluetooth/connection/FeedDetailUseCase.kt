/*
 * Each invoke builds a cold flow whose work runs on the injected dispatcher through flowOn, and
 * every result reaches the screen wrapped in AccountDeleteState. The Unit overload picks the flow
 * by kind alone, and the String overload loads one stored entry.
 */
package app.bluetooth.connection

import app.data.repository.FeedRepository
import app.feed.FeedCount
import app.feed.FeedData
import app.feed.FeedNotFound
import app.feed.ForcedFeedCollector
import app.resource.AccountDeleteState
import app.resource.ErrorState
import app.resource.IntValueWrapper
import app.resource.OfflineState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The feed's use case, built by the view-model binding from the feed repository and dispatcher;
 * [kind] says what it streams: 0 one feed entry (the feed detail), 1 a refresh of the feed (the
 * feed list), 2 the unseen-entry count of the connect home and the measure page (only the
 * connect home's badge is in the build), 3 the forced feed (the main view model).
 */
class FeedDetailUseCase(
    private val source: FeedRepository?,
    val dispatcher: CoroutineDispatcher,
    val kind: Int,
) {
    /** The feed repository (a use case of kind 2 may be built without one: it reads nothing). */
    val repository: FeedRepository get() = source!!

    /**
     * The input carries nothing; kind 0 or any unknown kind returns a flow that completes without
     * emitting.
     */
    operator fun invoke(input: Unit): Flow<AccountDeleteState> = when (kind) {
        1 -> flow {
            emit(AccountDeleteState.Loading)
            // Loading goes out first so the screen can show progress while the suspending fetch
            // runs; each result wrapper then becomes one final state.
            when (val result = repository.fetchFeedsSuspend()) {
                is IntValueWrapper -> emit(AccountDeleteState.SampleBatchResult(result.data))
                is OfflineState -> emit(AccountDeleteState.Offline(result.data))
                is ErrorState -> emit(AccountDeleteState.Failed(result.error))
            }
        }.flowOn(dispatcher)
        // With no repository nothing is emitted; otherwise each list becomes a count of entries
        // with hasSeen false, e.g. three entries with one seen gives FeedCount(2).
        2 -> (source?.feeds ?: emptyFlow()).map { feeds -> AccountDeleteState.SampleBatchResult(FeedCount(feeds.count { !it.hasSeen })) }.flowOn(dispatcher)
        // The collector gets this use case and emits straight into this flow's collector, so its
        // work also runs on the dispatcher.
        3 -> flow { ForcedFeedCollector(this@FeedDetailUseCase).collect(this) }.flowOn(dispatcher)
        else -> emptyFlow()
    }

    /** The stored entry [id]: loading, then the entry (as FeedData) or FeedNotFound. */
    operator fun invoke(id: String): Flow<AccountDeleteState> = flow {
        emit(AccountDeleteState.Loading)
        // A null entry becomes a Failed state carrying FeedNotFound with the asked id, rather than
        // an exception.
        val feed = repository.getFeed(id)
        emit(if (feed != null) AccountDeleteState.SampleBatchResult(FeedData(feed)) else AccountDeleteState.Failed(FeedNotFound(id)))
    }.flowOn(dispatcher)
}
