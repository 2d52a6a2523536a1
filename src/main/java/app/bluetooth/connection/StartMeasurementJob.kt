/*
 * Streams a device's samples through a MeasurementEventHandler and, once that stream completes,
 * invokes the scanner callback.
 */
package app.bluetooth.connection

import android.content.Context
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.enums.DeviceGroup
import kotlinx.coroutines.CoroutineScope

class StartMeasurementJob(
    private val bluetoothManager: BaseBluetoothDevice,
    private val scanner: () -> Unit,
    private val viewModel: MeasurementViewModel,
    private val group: DeviceGroup,
    private val context: Context,
    private val connector: () -> Unit,
    private val measurementFlow: (Boolean, Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // collect suspends until the sample flow completes; if it throws, the scanner below is not
        // invoked.
        bluetoothManager.observeSamples(false).collect(
            MeasurementEventHandler(
                viewModel = viewModel,
                group = group,
                context = context,
                bluetoothConnector = connector,
                measurementFlow = measurementFlow,
                bluetoothManager = bluetoothManager
            )
        )

        scanner.invoke()
    }
}
