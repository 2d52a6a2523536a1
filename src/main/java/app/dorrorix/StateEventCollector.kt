/*
 * Turns each connection state from a flow into view model updates and callbacks for
 * DeviceSyncCoroutine.
 */
package app.dorrorix

import app.account.AccountDeleteState
import app.bluetooth.connect.BootloaderDevice
import app.bluetooth.connect.ConnectResult
import app.bluetooth.connect.ConnectedDevice
import kotlinx.coroutines.flow.FlowCollector

internal class StateEventCollector(
    private val viewModel: DorroRixViewModel,
    private val onStopped: () -> Unit,
    private val onSuccess: () -> Unit,
    private val onError: () -> Unit
) : FlowCollector<AccountDeleteState<ConnectResult>> {
    override suspend fun emit(value: AccountDeleteState<ConnectResult>) {
        // Failed, Cancelled and Succeeded all lead to onStopped, while Loading does nothing.
        when (value) {
            is AccountDeleteState.Failed -> onStopped()
            is AccountDeleteState.Cancelled -> onStopped()
            AccountDeleteState.Loading -> Unit
            is AccountDeleteState.Succeeded -> onStopped()
            is AccountDeleteState.SampleBatchResult -> when (value.data) {
                is ConnectedDevice -> {
                    viewModel.isSaving.b(false)
                    onSuccess()
                }
                is BootloaderDevice -> {
                    viewModel.isSaving.b(false)
                    onError()
                }
            }
        }
    }
}
