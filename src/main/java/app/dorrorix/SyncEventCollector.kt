/*
 * Handles the states of a scan: isSaving.b gets true while loading and false once the scan fails,
 * is cancelled or succeeds, and every batch of results starts a connection attempt per found
 * device.
 */
package app.dorrorix

import androidx.lifecycle.viewModelScope
import app.account.AccountDeleteState
import app.bluetooth.connect.ScanResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SyncEventCollector(
    private val viewModel: DorroRixViewModel,
    private val onStop: () -> Unit,
    private val onRetry: () -> Unit,
    private val onError: () -> Unit
) : FlowCollector<AccountDeleteState<ScanResult>> {
    override suspend fun emit(value: AccountDeleteState<ScanResult>) {
        when (value) {
            is AccountDeleteState.Failed -> {
                viewModel.isSaving.b(false)
                onStop()
            }
            is AccountDeleteState.Cancelled -> {
                viewModel.isSaving.b(false)
                onStop()
            }
            AccountDeleteState.Loading -> viewModel.isSaving.b(true)
            is AccountDeleteState.Succeeded -> {
                viewModel.isSaving.b(false)
                onStop()
            }
            is AccountDeleteState.SampleBatchResult -> {
                when (val data = value.data) {
                    is ScanResult -> {
                        // Each device gets its own coroutine in viewModelScope, so connections run
                        // in parallel, outlive this emit call and are cancelled when the view
                        // model is cleared.
                        data.results.forEach { device ->
                            viewModel.viewModelScope.launch {
                                // The callbacks shift position here: onStop becomes
                                // DeviceSyncCoroutine's onStart, onRetry its onDone and onError
                                // its onFailure.
                                DeviceSyncCoroutine(viewModel, device, onStop, onRetry, onError).run()
                            }
                        }
                    }
                }
            }
        }
    }
}
