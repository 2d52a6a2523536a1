/*
 * Connects to the scanned device through the owner's connectUseCase and routes each state of that
 * flow to the three callbacks through ResultEventCollector.
 */
package app.bluetooth.connection

import app.bluetooth.connect.ConnectParams
import app.bluetooth.connect.ScannedDevice

class ScanCollectJob(
    private val owner: MeasurementViewModel,
    private val device: ScannedDevice,
    private val onError: () -> Unit,
    private val onEmpty: () -> Unit,
    private val onData: () -> Unit,
) {
    suspend fun invoke() {
        owner.connectUseCase.invoke(ConnectParams(device)).collect(
            ResultEventCollector(onError, onEmpty, onData),
        )
    }
}
