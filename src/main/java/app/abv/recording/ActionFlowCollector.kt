/*
 * Collects the flow; each SettingsFlowAdapter emission runs action, others throw.
 */
package app.abv.recording

import kotlinx.coroutines.flow.Flow

suspend fun <T> ActionFlowCollector(
    actionFlowCollector: Flow<T>,
    action: () -> Unit
) {
    actionFlowCollector.collect(ActionEventCollector(0, action))
}
