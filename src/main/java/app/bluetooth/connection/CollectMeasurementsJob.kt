/*
 * Runs one scan for a device group as a suspend lambda, routing each scan state from the view
 * model's scan session through a MeasurementResultCollector to this job's callbacks.
 */
package app.bluetooth.connection

import app.bluetooth.connect.ScanOptions
import com.jalrezo.masterapp.enums.DeviceGroup
import kotlinx.coroutines.CoroutineScope

class CollectMeasurementsJob(
    private val viewModel: MeasurementViewModel,
    private val group: DeviceGroup,
    private val onError: () -> Unit,
    private val onData: (devices: ArrayList<*>) -> Unit,
    private val onFinish: () -> Unit,
    private val onCancel: () -> Unit,
    private val onEmpty: () -> Unit,
    private val onStart: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Callbacks are rewired by position: onData gets missing permissions, onFinish runs on
        // failures, onCancel and onEmpty go to startMeasuring, and onStart runs unless exactly one
        // device is found.
        viewModel.scanSession(ScanOptions(group, true)).collect(
            MeasurementResultCollector(
                onError = onError,
                onErrorList = onData,
                onFailure = onFinish,
                viewModel = viewModel,
                onSuccess = onCancel,
                onFinish = onEmpty,
                onEmpty = onStart
            )
        )
    }
}
