/*
 * Drives the feed detail screen from the entry id in the navigation route. On creation it logs an
 * appear event, sends an appear effect and collects the detail flow for that id.
 * DetailEventCollector turns each result into LoadingEvent and UpdateFeed events, which
 * reduceEvent folds into the state. The back and learn-more handlers log with the same id bundle
 * and then send the matching effect.
 */
package app.feeddetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.bluetooth.connection.FeedDetailUseCase
import app.feed.MarkFeedSeenUseCase
import app.feed2.FeedDetail
import app.state2.Event
import app.state2.StateViewModel
import kotlinx.coroutines.launch
import app.settings3.AnalyticsLogger

class FeedDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val analytics: AnalyticsLogger,
    private val detailSource: FeedDetailUseCase,
    val seenRepository: MarkFeedSeenUseCase,
): StateViewModel<FeedDetailState>(
    FeedDetailState(true, null)
) {
    /**
     * Decoded from the saved navigation arguments; initialDataLoad and analyticsBundle both read
     * the id from it.
     */
    private val args: FeedDetail = savedStateHandle.toRoute()
    /**
     * Built once, on first use, and shared by all three analytics calls.
     */
    val analyticsBundle: Bundle by lazy { bundleOf("id" to args.id) }
    /**
     * Suspends for as long as the detail flow emits; the collector calls sendEvent back on this
     * view model for each result.
     */
    suspend fun initialDataLoad() {
        analytics.logEvent(analyticsBundle, "feed_detail_appear")
        sendEffect(FeedDetailEffect.OnAppear)
        detailSource(args.id)
            .collect(DetailEventCollector(this))
    }

    /**
     * Placed after the property initializers, which Kotlin runs in declaration order, so args is
     * set before the load starts. Running in viewModelScope ends the collection when the view
     * model is cleared.
     */
    init {
        viewModelScope.launch { initialDataLoad() }
    }

    /** The loading flag and the loaded entry (LoadingEvent, UpdateFeed). */
    override fun reduceEvent(state: FeedDetailState, event: Event): FeedDetailState = when (event) {
        is LoadingEvent -> state.copy(isLoading = event.isLoading)
        is UpdateFeed -> state.copy(feed = event.feed)
        else -> state
    }

    /**
     * Logs before sending the effect, so the close event is recorded even when the effect makes
     * the screen leave.
     */
    fun onBackClicked() {
        analytics.logEvent(analyticsBundle, "feed_detail_close")
        sendEffect(FeedDetailEffect.Back)
    }

    fun onLearnMoreClicked(link: String) {
        analytics.logEvent(analyticsBundle, "feed_detail_learn_more")
        sendEffect(ShowLearnMore(link))
    }
}
