/*
 * Maps each scan state to a callback. Failure causes choose between the Bluetooth-off,
 * missing-permission and failure callbacks, and an error runs the failure callback. A finished
 * scan starts measuring only when it found exactly one device.
 */
package app.bluetooth.connection

import app.bluetooth.connect.BluetoothOff
import app.bluetooth.connect.MissingPermissions
import app.bluetooth.connect.NoDeviceGroup
import app.bluetooth.connect.ScanResult
import app.resource.AccountDeleteState
import kotlinx.coroutines.flow.FlowCollector

class MeasurementResultCollector(
    private val onError: () -> Unit,
    private val onErrorList: (ArrayList<*>) -> Unit,
    private val onFailure: () -> Unit,
    private val viewModel: MeasurementViewModel,
    private val onSuccess: () -> Unit,
    private val onFinish: () -> Unit,
    private val onEmpty: () -> Unit
) : FlowCollector<AccountDeleteState> {
    override suspend fun emit(value: AccountDeleteState) {
        when (value) {
            is AccountDeleteState.Failed -> {
                when (value.error) {
                    BluetoothOff -> {
                        onError()
                    }
                    is MissingPermissions -> {
                        // Only this case passes data out: the permission list carried by the
                        // error.
                        onErrorList(value.error.permissions)
                    }
                    NoDeviceGroup -> {
                        onFailure()
                    }
                }
            }
            is AccountDeleteState.Error -> {
                onFailure()
            }
            is AccountDeleteState.Loading -> {}
            is AccountDeleteState.Offline -> {}
            is AccountDeleteState.SampleBatchResult -> {
                val devices = (value.data as ScanResult).results

                // Example: one result starts measuring on that device; zero or two results run
                // onEmpty instead, and no device is chosen.
                if (devices.size == 1) {
                    val bluetoothDevice = devices.first()
                    // The measurement's failure, empty and success outcomes are reported through
                    // this collector's onFailure, onFinish and onSuccess.
                    viewModel.startMeasuring(
                        device = bluetoothDevice,
                        onFailure = onFailure,
                        onEmpty = onFinish,
                        onSuccess = onSuccess
                    )
                } else {
                    onEmpty()
                }
            }
        }
    }
}
