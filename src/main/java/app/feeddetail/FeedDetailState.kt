/*
 * Screen state: loading flag plus the feed, null when absent.
 */
package app.feeddetail

import app.state2.UiState
import com.jalrezo.masterapp.data.model.local.Feed

public data class FeedDetailState(public val isLoading: Boolean, public val feed: Feed?) : UiState;
