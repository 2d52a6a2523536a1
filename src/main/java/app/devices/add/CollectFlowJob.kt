/*
 * When invoked, collects a ContentState flow through a CallbackCollector that is built with
 * onCollect, onComplete and the number 4.
 */
package app.devices.add

import app.callbacks.CallbackCollector
import app.flow.Flow2

class CollectFlowJob(
    private val flow: Flow2<ContentState>,
    private val onCollect: Function0<Unit>,
    private val onComplete: Function0<Unit>,
) {
    suspend operator fun invoke() {
        flow.collect(CallbackCollector(4, onCollect, onComplete))
    }
}
