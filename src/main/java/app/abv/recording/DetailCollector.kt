/*
 * Collects the flow until it completes, passing each value to a StateCollector wrapping
 * adjustmentErrorChanged.
 */
package app.abv.recording

import app.bluetooth.collectors.StateCollector
import kotlinx.coroutines.flow.Flow

suspend fun DetailCollector(
    detailCollector: Flow<*>,
    adjustmentErrorChanged: AdjustmentErrorChanged
) {
    detailCollector.collect(
        StateCollector(adjustmentErrorChanged, 1)
    )
}
