/*
 * Reacts to each event from a device's sample stream. Errors either go back to the view model or
 * are logged, a loading event triggers a firmware read, and new values are logged and pushed to
 * the view model's display update. The same connector and flow callbacks are passed into both
 * runMeasurement and updateMeasurementDisplay, so the view model decides when they fire. The
 * handler keeps no state of its own; it reads and writes only through the view model and the
 * device.
 */
package app.bluetooth.connection

import android.content.Context
import com.jalrezo.masterapp.bluetooth.models.DeviceLog
import com.jalrezo.masterapp.bluetooth.models.MeasurementEvent
import no.nordicsemi.android.kotlin.ble.core.errors.DeviceDisconnectedException
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice.MeasurementError
import com.jalrezo.masterapp.bluetooth.models.MeasurementValues
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.flow.FlowCollector

class MeasurementEventHandler(
    private val viewModel: MeasurementViewModel,
    private val group: DeviceGroup,
    private val context: Context,
    private val bluetoothConnector: () -> Unit,
    private val measurementFlow: (Boolean, Boolean) -> Unit,
    private val bluetoothManager: BaseBluetoothDevice
) : FlowCollector<MeasurementEvent> {

    /**
     * Every emitted event is delegated to handleMeasurement, so collecting a flow with this
     * handler processes events in emission order.
     */
    override suspend fun emit(value: MeasurementEvent) {
        handleMeasurement(value)
    }

    suspend fun handleMeasurement(event: MeasurementEvent) {
        when (event) {
            is MeasurementEvent.MeasurementErrorEvent -> {
                val error = event.error
                // The wrapped throwable, not the error wrapper, is what gets type-checked and
                // logged.
                val measurementError = error.throwable
                // Only a DeviceDisconnectedException is handed back to the view model; any other
                // failure is just logged.
                if (measurementError is DeviceDisconnectedException) {
                    viewModel.runMeasurement(
                        actual = measurementError,
                        deviceGroup = group,
                        context = context,
                        onUnsupportedReading = bluetoothConnector,
                        onUpdateComplete = measurementFlow
                    )
                } else {
                    DeviceLog.log(
                        logger = viewModel.logRepository,
                        message = "Measure screen received error during $group measurement: $measurementError",
                        level = LogLevel.error,
                        tag = "MeasurementViewModel"
                    )
                }
            }

            is MeasurementEvent.AdjustmentFailedEvent -> {
                // The whole event is logged, so its toString decides what detail reaches the log.
                val error = event

                DeviceLog.log(
                    logger = viewModel.logRepository,
                    message = "Measure screen received error during $group measurement: $error",
                    level = LogLevel.error,
                    tag = "MeasurementViewModel"
                )
            }

            is MeasurementEvent.Loading -> {
                // Any failure reading the firmware version is swallowed, so emit returns normally
                // and collection of the flow keeps going.
                try {
                    bluetoothManager.readFirmwareVersion()
                } catch (t: Throwable) {
                    // ignored
                }
            }

            is MeasurementEvent.Idle -> {
                //NOOP
            }

            is MeasurementEvent.MeasurementValueEvent -> {
                // Without averaging, the value carried by the event is shown as it is.
                if (!viewModel.isAveragingRequired(group)) {
                    val result = event.data
                    val message = "received measurements: $result"

                    DeviceLog.log(
                        logger = viewModel.logRepository,
                        message = message,
                        level = LogLevel.debug,
                        tag = "MeasurementViewModel"
                    )

                    // Both branches log at debug level first and then hand the values and
                    // callbacks on unchanged; only the source of the values differs.
                    viewModel.updateMeasurementDisplay(
                        measurementValues = result,
                        deviceGroup = group,
                        context = context,
                        onUnsupportedReading = bluetoothConnector,
                        onUpdateComplete = measurementFlow
                    )

                } else {
                    // With averaging, the event's own data is not used; the device's collected
                    // sample data is read instead and shown through the same path.
                    val result = bluetoothManager.getSampleData()
                    val message = "received measurements: $result"

                    DeviceLog.log(
                        logger = viewModel.logRepository,
                        message = message,
                        level = LogLevel.debug,
                        tag = "MeasurementViewModel"
                    )

                    viewModel.updateMeasurementDisplay(
                        measurementValues = result,
                        deviceGroup = group,
                        context = context,
                        onUnsupportedReading = bluetoothConnector,
                        onUpdateComplete = measurementFlow
                    )
                }
            }
        }
    }
}
