/*
 * Emits one value for a possibly missing feed: an ErrorState holding MissingFeedError with the
 * stored message when the feed is null, otherwise the feed wrapped in IntValueWrapper.
 */
package app.data.repository

import app.data.model.local.MissingFeedError
import app.resource.ErrorState
import app.resource.IntValueWrapper
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.coroutines.flow.FlowCollector

class FeedStateEmitter(
    val instance: Feed?,
    val errorMessage: String?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>) {
        // Check if instance is null and emit appropriate data
        val emitValue = if (this.instance == null) {
            // The message may itself be null and is passed through unchanged.
            ErrorState(MissingFeedError(this.errorMessage))
        } else {
            IntValueWrapper(this.instance)
        }

        // Emit the value
        flowCollector.emit(emitValue)
    }
}
