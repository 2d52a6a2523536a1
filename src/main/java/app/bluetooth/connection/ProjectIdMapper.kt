/*
 * Maps each state to an Int for the collector: a result emits its FeedCount count, and every other
 * state emits 0.
 */
package app.bluetooth.connection

import kotlinx.coroutines.flow.FlowCollector

class ProjectIdMapper {
    suspend operator fun invoke(collector: FlowCollector<Int>, event: AccountDeleteState) {
        when (event) {
            is AccountDeleteState.SampleBatchResult<*> -> {
                collector.emit((event.data as FeedCount).count)
            }

            else -> collector.emit(0)
        }
    }
}
