/*
 * Reacts to each state of a scan flow on DevicesViewModel. Loading sets the scanning flag, while
 * failures and errors raise an alert and clear it. A result with exactly one device starts a
 * connection whose states MeasureTypeCollector handles. With any other count, the list is sent as
 * MultipleDevicesFound.
 */
package app.bluetooth.connection

import androidx.lifecycle.viewModelScope
import app.bluetooth.connect.BluetoothOff
import app.bluetooth.connect.ConnectParams
import app.bluetooth.connect.MissingPermissions
import app.bluetooth.connect.NoDeviceGroup
import app.bluetooth.connect.ScanError
import app.bluetooth.connect.ScanResult
import app.bluetooth.connect.ScannedDevice
import app.bluetooth.connection.DevicesViewModel.SelectViewModel.BluetoothOffAlert
import app.bluetooth.connection.DevicesViewModel.SelectViewModel.ErrorAlert
import app.bluetooth.connection.DevicesViewModel.SelectViewModel.MultipleDevicesFound
import app.bluetooth.connection.DevicesViewModel.SelectViewModel.PermissionsAlert
import app.bluetooth.connection.DevicesViewModel.SelectViewModel.UpdateIsScanning
import app.resource.AccountDeleteState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScanResultCollector(private val viewModel: DevicesViewModel) : FlowCollector<AccountDeleteState> {
    override suspend fun emit(value: AccountDeleteState) {
        this@ScanResultCollector.handleScan(value)
    }

    private fun handleScan(state: AccountDeleteState) {
        when (state) {
            is AccountDeleteState.Failed -> {
                // Each scan error maps to its own alert, and the scanning flag is cleared after
                // any of them.
                when (state.error as ScanError) {
                    is MissingPermissions -> {
                        viewModel.sendEffect(PermissionsAlert)
                    }

                    NoDeviceGroup -> {
                        viewModel.sendEffect(ErrorAlert)
                    }

                    BluetoothOff -> {
                        viewModel.sendEffect(BluetoothOffAlert)
                    }
                }
                viewModel.sendEvent(UpdateIsScanning(false))
            }

            is AccountDeleteState.Error -> {
                viewModel.sendEffect(ErrorAlert)
                viewModel.sendEvent(UpdateIsScanning(false))
            }

            AccountDeleteState.Loading -> {
                viewModel.sendEvent(UpdateIsScanning(true))
            }

            is AccountDeleteState.Offline -> {}

            is AccountDeleteState.SampleBatchResult -> {
                val scanResult = state.data as ScanResult
                // With one device the scanning flag is left set, because MeasureTypeCollector
                // updates it from the connect flow's states. An empty list takes the else branch
                // and is sent as an empty MultipleDevicesFound.
                if (scanResult.results.size == 1) {
                    val result = scanResult.results.first()
                    // The connection runs in a new coroutine in the view model's scope, so
                    // handleScan returns without waiting for it.
                    viewModel.viewModelScope.launch {
                        viewModel.groupRepository.invoke(ConnectParams(result as ScannedDevice))
                            .collect(MeasureTypeCollector(viewModel))
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    viewModel.sendEffect(MultipleDevicesFound(scanResult.results as List<ScannedDevice>))
                    viewModel.sendEvent(UpdateIsScanning(false))
                }
            }
        }
    }
}
