/*
 * Turns the states of a connect flow into screen updates on DevicesViewModel. Each state first
 * sets the scanning flag from isLoading(). Failures and errors then raise ErrorAlert, and a result
 * raises a bootloader or connected-device effect.
 */
package app.bluetooth.connection

import app.bluetooth.connect.BootloaderDevice
import app.bluetooth.connect.ConnectResult
import app.bluetooth.connect.ConnectedDevice
import app.bluetooth.connection.DevicesViewModel.SelectViewModel.BootloaderInfo
import app.bluetooth.connection.DevicesViewModel.SelectViewModel.ErrorAlert
import app.bluetooth.connection.DevicesViewModel.SelectViewModel.UpdateIsScanning
import app.resource.AccountDeleteState
import kotlinx.coroutines.flow.FlowCollector

class MeasureTypeCollector(private val viewModel: DevicesViewModel) : FlowCollector<AccountDeleteState> {
    override suspend fun emit(value: AccountDeleteState) {
        storeCurrentValue(value)
    }

    private suspend fun storeCurrentValue(state: AccountDeleteState) {
        // This is sent before the branch so the flag follows every state, including Loading and
        // Offline, which do nothing else.
        viewModel.sendEvent(UpdateIsScanning(state.isLoading()))
        when (state) {
            is AccountDeleteState.Failed -> {
                viewModel.sendEffect(ErrorAlert)
            }

            is AccountDeleteState.Error -> {
                viewModel.sendEffect(ErrorAlert)
            }

            AccountDeleteState.Loading, is AccountDeleteState.Offline -> {}

            is AccountDeleteState.SampleBatchResult -> {
                // The payload is cast to ConnectResult. It is either a bootloader device, reported
                // with its address, or a connected device.
                when (val result = state.data as ConnectResult) {
                    is BootloaderDevice -> {
                        viewModel.sendEffect(BootloaderInfo(result.device, result.address))
                    }

                    is ConnectedDevice -> {
                        val measureType = result.device.deviceType?.measureType
                        // The devices tab is stored only when both the device type and its measure
                        // type are non-null. The ConnectedDevice effect below is sent either way.
                        measureType?.let {
                            viewModel.dataStoreRepository.setDevicesTab(it)
                        }
                        viewModel.sendEffect(DevicesViewModel.SelectViewModel.ConnectedDevice(result.device))
                    }
                }
            }
        }
    }
}
