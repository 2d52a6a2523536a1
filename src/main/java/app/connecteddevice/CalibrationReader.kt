/*
 * Reads the calibration of the connected device and writes the result or the failure to the debug
 * log only, without touching the view model's state or effects.
 */
package app.connecteddevice

import android.util.Log
import com.jalrezo.masterapp.bluetooth.models.SmartBaceDevice

class CalibrationReader(private val viewModel: ConnectedDeviceViewModel) {

    suspend operator fun invoke() {
        val connectedDevice = viewModel.state.value.connectedDevice
        // Devices that are not SmartBaceDevice, and a null device, are skipped without any log
        // entry.
        if (connectedDevice is SmartBaceDevice) {
            try {
                val calibration = connectedDevice.requestCalibration()
                Log.d("ConnectedDeviceViewModel", "Successfully read calibration $calibration")
            } catch (e: Exception) {
                Log.d("ConnectedDeviceViewModel", "Failed reading calibration with error $e")
            }
        }
    }
}
