/*
 * Reduces the states of a connect flow to three callbacks. Failures and errors call onError, a
 * bootloader result calls onEmpty, and a connected device calls onData. Loading and Offline call
 * nothing.
 */
package app.bluetooth.connection

import app.bluetooth.connect.BootloaderDevice
import app.bluetooth.connect.ConnectError
import app.bluetooth.connect.ConnectResult
import app.bluetooth.connect.ConnectedDevice
import app.bluetooth.connect.DeviceGroupAlreadyConnected
import app.bluetooth.connect.DeviceNotConnectable
import app.resource.AccountDeleteState
import kotlinx.coroutines.flow.FlowCollector

/** Collects result events and forwards them to the given callbacks. */
class ResultEventCollector(
    private val onError: () -> Unit,
    private val onEmpty: () -> Unit,
    private val onData: () -> Unit
) : FlowCollector<AccountDeleteState> {

    /**
     * Every failure of the connect and any error call onError.
     */
    override suspend fun emit(value: AccountDeleteState) {
        when (value) {
            is AccountDeleteState.Failed -> {
                // The cast expects the failure to hold a ConnectError, and all three of its cases
                // end in onError.
                when(value.error as ConnectError) {
                    ConnectError.Unknown -> {
                        onError()
                    }
                    is DeviceNotConnectable -> {
                        onError()
                    }
                    is DeviceGroupAlreadyConnected -> onError()
                }
            }
            is AccountDeleteState.Error -> onError()
            // Neither result case passes its device on, since the callbacks take no arguments.
            AccountDeleteState.Loading -> {}
            is AccountDeleteState.SampleBatchResult -> when (value.data as ConnectResult) {
                is BootloaderDevice -> onEmpty()
                is ConnectedDevice -> onData()
            }

            is AccountDeleteState.Offline -> {}
        }
    }
}
