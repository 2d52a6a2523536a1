/*
 * Builds the feed list state by reducing events. Every emission of the stored feeds replaces the
 * whole list. Each fetch's states drive either the loading or the refreshing flag, plus the
 * offline flag. A click becomes an effect carrying the entry id.
 */
package app.feed3

import androidx.lifecycle.viewModelScope
import app.bluetooth.connection.FeedDetailUseCase
import app.settings3.AnalyticsLogger
import app.state2.Event
import app.state2.StateViewModel
import app.state2.UiState
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.coroutines.launch

/** The feed list: the stored entries, and the loading, refreshing and offline flags. */
data class FeedListState(
    val feeds: List<Feed> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isOffline: Boolean = false,
) : UiState

/** The stored entries changed. */
class UpdateFeedList(val feeds: List<Feed>) : FeedUpdate()

/** Opens the entry [feedId] (the list's item click). */
data class OpenFeedEffect(val feedId: String)

/**
 * The feed list: shows the stored entries; on start, and on refresh, it fetches the feed
 * (StateCollector turns the fetch's states into the flags). A click opens the entry.
 */
class FeedListViewModel(
    private val feedDetailUseCase: FeedDetailUseCase,
    val analytics: AnalyticsLogger,
) : StateViewModel<FeedListState>(FeedListState()) {

    init {
        // This collection lasts for the view model's lifetime, and each emission replaces the list
        // rather than merging into it.
        viewModelScope.launch { feedDetailUseCase.repository.feeds.collect { sendEvent(UpdateFeedList(it)) } }
        // The first fetch reports through isLoading, not isRefreshing.
        load(false)
    }

    fun refresh() {
        // isRefreshing is set at once, which disables the refresh button before the fetch's first
        // state arrives.
        sendEvent(UpdateRefreshing(true))
        // Each call starts its own collection, so two overlapping refreshes both keep writing the
        // flags.
        load(true)
    }

    fun onFeedClicked(feed: Feed) = sendEffect(OpenFeedEffect(feed.id))

    private fun load(refreshing: Boolean) {
        viewModelScope.launch {
            feedDetailUseCase(Unit).collect { state ->
                if (refreshing) sendEvent(UpdateRefreshing(state.isLoading())) else sendEvent(UpdateLoading(state.isLoading()))
                sendEvent(UpdateOffline(state.isOffline()))
            }
        }
    }

    /**
     * Any other event leaves the state unchanged.
     */
    override fun reduceEvent(state: FeedListState, event: Event): FeedListState = when (event) {
        is UpdateFeedList -> state.copy(feeds = event.feeds)
        is UpdateLoading -> state.copy(isLoading = event.isLoading)
        is UpdateRefreshing -> state.copy(isRefreshing = event.isRefreshing)
        is UpdateOffline -> state.copy(isOffline = event.isOffline)
        else -> state
    }
}
