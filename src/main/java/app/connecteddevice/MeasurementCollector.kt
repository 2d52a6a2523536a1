/*
 * Logs each measurement event collected from a device's sample flow. Error events go to the view
 * model's log repository at error level, value events go to the Android debug log, and Loading and
 * Idle events are ignored. The collector keeps no state of its own and changes nothing in the view
 * model.
 */
package app.connecteddevice

import android.util.Log
import app.data.repository.LogRepositoryImpl
import com.jalrezo.masterapp.bluetooth.models.MeasurementEvent
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.flow.FlowCollector

class MeasurementCollector(private val viewModel: ConnectedDeviceViewModel) : FlowCollector<MeasurementEvent> {

    override suspend fun emit(state: MeasurementEvent) {
        when (state) {
            // These events carry nothing to report, so collection simply continues.
            MeasurementEvent.Loading,
            is MeasurementEvent.Idle -> {}
            is MeasurementEvent.AdjustmentFailedEvent -> {
                (viewModel.logRepository as LogRepositoryImpl).log(
                    message = "Failed Reading measurements with error: $state",
                    level = LogLevel.error,
                    module = "ConnectedDeviceViewModel", type = DeviceType.SMARTBACE,
                )
            }

            is MeasurementEvent.MeasurementErrorEvent -> {
                (viewModel.logRepository as LogRepositoryImpl).log(
                    message = "Failed Reading measurements with error: ${state.error.throwable}",
                    level = LogLevel.error,
                    module = "ConnectedDeviceViewModel", type = DeviceType.SMARTBACE,
                )
            }

            is MeasurementEvent.MeasurementValueEvent -> {
                // Successful readings appear only in the debug log and never in the log
                // repository.
                Log.d(
                    "ConnectedDeviceViewModel",
                    "read measurement: ${state.data}",
                )
            }
        }
    }
}
