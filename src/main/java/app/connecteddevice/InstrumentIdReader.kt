/*
 * Reads the CPU UUID of the connected device when it is a SmartBaceDevice and records the outcome
 * in the view model's log repository, at debug level on success and at error level on failure.
 * Other device types and a missing device are skipped without any log entry.
 */
package app.connecteddevice

import app.data.repository.LogRepositoryImpl
import com.jalrezo.masterapp.bluetooth.models.SmartBaceDevice
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel

class InstrumentIdReader(private val viewModel: ConnectedDeviceViewModel) {

    suspend operator fun invoke() {
        val connectedDevice = viewModel.state.value.connectedDevice
        if (connectedDevice is SmartBaceDevice) {
            // A failed read is caught here, so it never reaches the caller.
            try {
                val uuid = connectedDevice.readCpuUuid()
                (viewModel.logRepository as LogRepositoryImpl).log(
                    message = "Received instrumentId: $uuid",
                    level = LogLevel.debug,
                    module = "ConnectedDeviceViewModel", type = DeviceType.SMARTBACE,
                )
            } catch (e: Exception) {
                (viewModel.logRepository as LogRepositoryImpl).log(
                    message = "Failed reading instrumentId with error $e",
                    level = LogLevel.error,
                    module = "ConnectedDeviceViewModel", type = DeviceType.SMARTBACE,
                )
            }
        }
    }
}
