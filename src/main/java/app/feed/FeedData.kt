/*
 * Wraps one Feed as the success payload of AccountDeleteState.SampleBatchResult.
 */
package app.feed

import com.jalrezo.masterapp.data.model.local.Feed

data class FeedData(val feed: Feed)
