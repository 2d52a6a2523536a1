package app.bluetooth.connection

import android.content.Context
import app.bluetooth.serializers.DeviceConnectException
import app.bluetooth.state.AccountDeleteState
import app.logging.DeviceLog
import app.measurement.MethodReference
import app.ui.hilt.FragmentActionReference
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice.MeasurementError
import com.jalrezo.masterapp.bluetooth.models.MeasurementValues
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes sample stream events from the device: connection failures go to runMeasurement, other
 * errors are logged, and sample batches update the display.
 */
class MeasurementEventHandler(
    private val viewModel: MeasurementViewModel,
    private val group: DeviceGroup,
    private val context: Context,
    private val bluetoothConnector: FragmentActionReference,
    private val measurementFlow: MethodReference,
    private val bluetoothManager: BaseBluetoothDevice
) : FlowCollector<AccountDeleteState> {

    override suspend fun emit(value: AccountDeleteState) {
        handleMeasurement(value)
    }

    suspend fun handleMeasurement(event: AccountDeleteState) {
        when (event) {
            is AccountDeleteState.Failed -> {
                // Assumes every Failed error here is a MeasurementError; any other type throws
                // ClassCastException.
                val error = event.error as MeasurementError
                val measurementError = error.throwable
                // Only a DeviceConnectException is handed back to the view model; any other
                // failure is just logged.
                if (measurementError is DeviceConnectException) {
                    viewModel.runMeasurement(
                        connectException = measurementError,
                        group = group,
                        context = context,
                        bluetoothConnector = bluetoothConnector,
                        measurementFlow = measurementFlow
                    )
                } else {
                    DeviceLog.log(
                        repository = viewModel.logRepository,
                        message = "Measure screen received error during $group measurement: $measurementError",
                        level = LogLevel.error,
                        tag = "MeasurementViewModel"
                    )
                }
            }

            is AccountDeleteState.Error -> {
                val error = event.error

                DeviceLog.log(
                    repository = viewModel.logRepository,
                    message = "Measure screen received error during $group measurement: $error",
                    level = LogLevel.error,
                    tag = "MeasurementViewModel"
                )
            }

            is AccountDeleteState.Loading -> {
                // Reading the firmware version is best effort, and any Throwable is swallowed so
                // loading never breaks the sample stream.
                try {
                    bluetoothManager.readFirmwareVersion()
                } catch (t: Throwable) {
                    // ignored
                }
            }

            is AccountDeleteState.Idle -> {
                //NOOP
            }

            is AccountDeleteState.SampleBatchResult -> {
                // Without averaging, the event's own values are shown; with averaging, the
                // device's sample data is fetched instead.
                if (!viewModel.isAveragingRequired(group)) {
                    // Assumes SampleBatchResult carries MeasurementValues on this path; any other
                    // type throws ClassCastException.
                    val result = event.data as MeasurementValues
                    val message = "received measurements: $result"

                    DeviceLog.log(
                        repository = viewModel.logRepository,
                        message = message,
                        level = LogLevel.debug,
                        tag = "MeasurementViewModel"
                    )

                    viewModel.updateMeasurementDisplay(
                        measurementValues = result,
                        group = group,
                        context = context,
                        bluetoothConnector = bluetoothConnector,
                        measurementFlow = measurementFlow
                    )

                } else {
                    val result = bluetoothManager.getSampleData()
                    val message = "received measurements: $result"

                    DeviceLog.log(
                        repository = viewModel.logRepository,
                        message = message,
                        level = LogLevel.debug,
                        tag = "MeasurementViewModel"
                    )

                    viewModel.updateMeasurementDisplay(
                        measurementValues = result,
                        group = group,
                        context = context,
                        bluetoothConnector = bluetoothConnector,
                        measurementFlow = measurementFlow
                    )
                }
            }
        }
    }
}
