/*
 * Only for a SmartBace device, builds a calibration stamped with the current time and two fixed
 * points, then writes it. Other devices are left untouched, and write failures are only logged.
 */
package app.connecteddevice

import com.jalrezo.masterapp.bluetooth.models.SmartBaceCalibration
import com.jalrezo.masterapp.bluetooth.models.SmartBaceCalibrationPoint
import com.jalrezo.masterapp.bluetooth.models.SmartBaceDevice
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import java.util.Date

internal suspend fun ConnectedDeviceViewModel.sendCalibrationCoroutine() {
    val connectedDevice = state.value.connectedDevice
    // The is-check smart-casts the state value read once above, so the write targets that same
    // device snapshot.
    if (connectedDevice is SmartBaceDevice) {
        try {
            // The timestamp is epoch milliseconds from Date().time, and the point values are fixed
            // constants.
            val calibration = SmartBaceCalibration(
                Date().time, listOf(
                    SmartBaceCalibrationPoint(
                        4.1f, 24f, 1481.5f
                    ),
                    SmartBaceCalibrationPoint(
                        7.0f, 25f, 1722.2f
                    )
                )
            )
            connectedDevice.writeCalibration(
                calibration
            )
        } catch (e: Exception) {
            // The exception is logged at error level and not rethrown, so callers see no failure.
            logRepository.log(message = "Failed sending calibration with error $e", level = LogLevel.error, module = "ConnectedDeviceViewModel", type = DeviceType.SMARTBACE)
        }
    }
}
