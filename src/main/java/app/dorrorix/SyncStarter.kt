/*
 * Starts a scan with no filter that keeps going after the first result, and feeds its states to
 * SyncEventCollector, which launches a connection for every device found.
 */
package app.dorrorix

import app.bluetooth.connect.ScanOptions

internal class SyncStarter(
    private val viewModel: DorroRixViewModel,
    private val onStart: () -> Unit,
    private val onStop: () -> Unit,
    private val onError: () -> Unit
) {
    suspend fun run() {
        viewModel
            .stateHolder(ScanOptions(filter = null, stopOnFirstResult = false))
            .collect(SyncEventCollector(viewModel, onStart, onStop, onError))
    }
}
