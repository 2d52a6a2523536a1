package app.feeddetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.feed.FeedDetailUseCase
import app.feed.MarkFeedSeenUseCase
import app.feed2.FeedDetail
import app.state2.StateViewModel
import app.settings3.AnalyticsLogger

class FeedDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsLogger,
    private val detailSource: FeedDetailUseCase,
    val seenRepository: MarkFeedSeenUseCase,
): StateViewModel<FeedDetailState, FeedDetailEffect>(
    default = FeedDetailState(true, null)
) {
    /**
     * Navigation arguments are read once at construction from the saved state, so they survive
     * process recreation.
     */
    private val args: FeedDetail = savedStateHandle.toRoute()
    private val analyticsBundle: Bundle by lazy { args.bundle }
    /**
     * Order matters: the appear event and the read effect are sent before collecting, because
     * collect suspends until the detail flow completes.
     */
    override suspend fun initialDataLoad() {
        analytics.logEvent(analyticsBundle, "feed_detail_appear")
        sendEffect(FeedDetailEffect.ReadInfoContinuation)
        detailSource(args.id)
            .collect(DetailEventCollector(this))
    }
}
