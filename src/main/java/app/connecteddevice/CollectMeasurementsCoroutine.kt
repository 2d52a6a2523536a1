/*
 * Gathers measurement values from a device flow into a list the caller owns, handing each event to
 * MeasurementCollector2 until the list holds five.
 */
package app.connecteddevice

import com.jalrezo.masterapp.bluetooth.models.MeasurementEvent
import com.jalrezo.masterapp.bluetooth.models.MeasurementValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.takeWhile

suspend fun ConnectedDeviceViewModel.collectMeasurementsCoroutine(
    flow: Flow<MeasurementEvent>,
    collected: ArrayList<MeasurementValues>
) {
    // The size is checked before each event, so the flow is cancelled only when an event arrives
    // after the fifth value is stored.
    flow.takeWhile { collected.size < 5 } // the five readings the diagnosis compares
        .collect(MeasurementCollector2(collected))
}
