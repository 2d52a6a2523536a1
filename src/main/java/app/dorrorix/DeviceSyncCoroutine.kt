/*
 * Connects to one scanned device by collecting the view model's displayState flow for it, with
 * StateEventCollector turning each connection state into one of the given callbacks.
 */
package app.dorrorix

import app.bluetooth.connect.ConnectParams
import app.bluetooth.connect.ScannedDevice

internal class DeviceSyncCoroutine(
    private val viewModel: DorroRixViewModel,
    private val device: ScannedDevice,
    private val onStart: () -> Unit,
    private val onDone: () -> Unit,
    private val onFailure: () -> Unit
) {
    suspend fun run() {
        viewModel
            .displayState(ConnectParams(device))
            .collect(StateEventCollector(viewModel, onStart, onDone, onFailure))
    }
}
