/*
 * Reads samples from a SmartBaceDevice while a second coroutine powers the device off five seconds
 * after reading starts. Each sample event is handled by MeasurementCollector. The finish message
 * is logged only once the sample flow completes, and other failures are logged to the repository
 * at error level.
 */
package app.connecteddevice

import android.util.Log
import app.data.repository.LogRepositoryImpl
import com.jalrezo.masterapp.bluetooth.models.SmartBaceDevice
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MeasurementReadingCoroutine(private val viewModel: ConnectedDeviceViewModel) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val connectedDevice = viewModel.state.value.connectedDevice
        if (connectedDevice is SmartBaceDevice) {
            try {
                Log.d("ConnectedDeviceViewModel", "Start reading smartbace measurements...")
                // Runs alongside the collection below, five seconds after reading starts
                coroutineScope.launch {
                    delay(5.seconds)
                    // Launched in the caller's scope, so this still runs after the delay even if
                    // collection ends or fails first, unless that scope is cancelled.
                    connectedDevice.powerOff()
                }
                val powerFlow = connectedDevice.observeSamples(false)
                // The empty catch swallows errors from upstream in the flow, which then ends
                // quietly; exceptions from observeSamples itself or from the collector still reach
                // the outer catch.
                powerFlow.catch { }.collect(MeasurementCollector(viewModel))
                Log.d("ConnectedDeviceViewModel", "Finished reading smartbace measurements.")
            } catch (e: Exception) {
                (viewModel.logRepository as LogRepositoryImpl).log(
                    message = "Failed Reading measurements with error: $e",
                    level = LogLevel.error,
                    module = "ConnectedDeviceViewModel", type = DeviceType.SMARTBACE,
                )
            }
        }
    }
}
