/*
 * Flow collector that appends each measured value to a shared list and turns error events into
 * exceptions. It ignores adjustment-failed, idle and loading events.
 */
package app.connecteddevice

import com.jalrezo.masterapp.bluetooth.models.MeasurementEvent
import com.jalrezo.masterapp.bluetooth.models.MeasurementValues
import kotlinx.coroutines.flow.FlowCollector

/**
 * The caller owns the list and reads it after collection ends; this class only appends to it.
 */
class MeasurementCollector2(
    private val collected: ArrayList<MeasurementValues>
) : FlowCollector<MeasurementEvent> {

    /**
     * Throwing here ends the collection, so an error event cancels the upstream flow and reaches
     * the caller.
     */
    override suspend fun emit(value: MeasurementEvent) {
        when (value) {
            is MeasurementEvent.MeasurementErrorEvent -> throw value.error.throwable
            MeasurementEvent.AdjustmentFailedEvent -> Unit
            MeasurementEvent.Idle -> Unit
            is MeasurementEvent.Loading -> Unit
            is MeasurementEvent.MeasurementValueEvent -> {
                collected.add(value.data)
            }
        }
    }
}
