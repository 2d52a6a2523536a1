package app.bluetooth.connection

import app.bluetooth.connect.BootloaderDevice
import app.bluetooth.connect.ConnectError
import app.bluetooth.connect.ConnectResult
import app.bluetooth.connect.ConnectedDevice
import app.bluetooth.connect.NoDeviceFound
import app.bluetooth.connect.ScanFailed
import app.bluetooth.connect.UserCancelled
import kotlinx.coroutines.flow.FlowCollector

/** Collects result events and forwards them to the given callbacks. */
class ResultEventCollector(
    private val onError: () -> Unit,
    private val onEmpty: () -> Unit,
    private val onData: () -> Unit
) : FlowCollector<AccountDeleteState> {

    /**
     * Failures other than user cancel and any abort call onError; a cancel is silent.
     */
    override suspend fun emit(value: AccountDeleteState) {
        when (value) {
            is AccountDeleteState.Failed -> {
                // Assumes failures on this flow always carry a ConnectError.
                when(value.error as ConnectError) {
                    NoDeviceFound -> {
                        onError()
                    }
                    is ScanFailed -> {

                        onError()
                    }
                    is UserCancelled -> {}
                }
            }
            is AccountDeleteState.Aborted -> onError()
            AccountDeleteState.Loading -> {}
            is AccountDeleteState.SampleBatchResult<*> -> when (value.data as ConnectResult) {
                is BootloaderDevice -> onEmpty()
                is ConnectedDevice -> onData()
            }

            is AccountDeleteState.Idle -> {}
        }
    }
}
