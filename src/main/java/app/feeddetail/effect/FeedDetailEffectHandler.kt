/*
 * Collects the feed detail's effects and acts on each one as it arrives.
 */
package app.feeddetail.effect

import android.util.Log
import androidx.compose.ui.platform.UriHandler
import app.feeddetail.FeedDetailEffect
import app.feeddetail.ShowLearnMore
import kotlinx.coroutines.flow.FlowCollector

/** Handles the feed detail's effects: learn more opens the link, back leaves, appear is logged. */
class FeedDetailEffectHandler(
    private val uriHandler: UriHandler,
    private val feedId: String,
    private val onBackClicked: () -> Unit,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The when has no else branch, so a value of any other type passes without effect.
        when (value) {
            is ShowLearnMore -> uriHandler.openUri(value.urlString)
            // Appear only logs the feed id under the tag FeedDetailScreen.
            FeedDetailEffect.OnAppear -> Log.d("FeedDetailScreen", "FeedDetailEffect.OnAppear with feedId $feedId")
            FeedDetailEffect.Back -> onBackClicked()
        }
    }
}
