/*
 * Suspends while collecting the flow into an ActionEventCollector wrapping onCollected.
 */
package app.settings

import kotlinx.coroutines.flow.Flow
import app.abv.recording.ActionEventCollector

suspend fun Flow<Any?>.CollectFlow(onCollected: () -> Unit) {
    this.collect(ActionEventCollector(3, onCollected))
}
