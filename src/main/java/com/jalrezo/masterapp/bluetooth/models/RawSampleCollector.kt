/*
 * Decrypts each BLE packet, decodes it as a Double and appends it to one of the device's sample
 * lists, chosen by kind. MeasurementStarter passes kind 0, which fills firstSamples, and any other
 * kind fills secondSamples; MeasurementProcessor later reads both lists.
 */
package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.flow.FlowCollector
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray

/**
 * Decrypts each raw BLE packet and appends the decoded value to [SmartRefDevice].
 * [kind] 0 collects raw values, any other kind collects temperatures.
 */
class RawSampleCollector(
    val device: SmartRefDevice,
    val kind: Int,
) : FlowCollector<DataByteArray> {

    override suspend fun emit(value: DataByteArray) {
        processSample(value)
    }

    suspend fun processSample(data: DataByteArray) {
        if (kind == 0) {
            // Measurement samples
            try {
                // The packet bytes are wrapped in a new DataByteArray before decryption, and a
                // null result skips the packet.
                val decrypted = device.decrypt(DataByteArray(data.value))
                if (decrypted != null) {
                    val decodeDouble: Double = decrypted.value.decodeDouble()
                    DeviceLog.log(device.logger, "SR raw value $decodeDouble", LogLevel.debug, "SmartRef1")
                    // NaN and exact zero readings are logged but not stored, so lastOrNull in
                    // MeasurementProcessor only sees values that passed this check.
                    if (!decodeDouble.isNaN() && decodeDouble != 0.0) {
                        device.firstSamples.add(decodeDouble)
                    }
                }
            } catch (e: Exception) {
                // Errors are logged and not rethrown, so one bad packet does not end the flow.
                DeviceLog.log(device.logger, "Error processing raw data: ${e.message}", LogLevel.error, "SmartRef1")
            }
        } else {
            // Temperature samples
            try {
                val decrypted = device.decrypt(DataByteArray(data.value))
                if (decrypted != null) {
                    val decodeDouble: Double = decrypted.value.decodeDouble()
                    DeviceLog.log(device.logger, "SR temperature $decodeDouble", LogLevel.debug, "SmartRef1")
                    // Uses the same NaN and zero check as the raw branch.
                    if (!decodeDouble.isNaN() && decodeDouble != 0.0) {
                        device.secondSamples.add(decodeDouble)
                    }
                }
            } catch (e: Exception) {
                DeviceLog.log(device.logger, "Error processing temperature data: ${e.message}", LogLevel.error, "SmartRef1")
            }
        }
    }
}
