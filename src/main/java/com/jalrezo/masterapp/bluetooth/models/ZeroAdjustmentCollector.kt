/*
 * Handles measurement events during zero adjustment. Value events append their data to a list
 * owned by the caller, who reads it afterwards. Error events and adjustment-failed events are
 * logged and power the device off. Loading and Idle events do nothing but still count toward the
 * caller's event limit.
 */
package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.flow.FlowCollector

class ZeroAdjustmentCollector(
    private val device: EasyDens2Device,
    private val measurements: ArrayList<Any?>,
) : FlowCollector<MeasurementEvent> {
    override suspend fun emit(value: MeasurementEvent) {
        when (value) {
            is MeasurementEvent.MeasurementErrorEvent -> {
                // Includes the wrapped throwable so the log shows the cause.
                val error = "${device.deviceName}, ED2 | Error reading measurements for zero adjustment: ${value.error.throwable}"
                device.logger.log(error, LogLevel.error, "EasyDens2", device.deviceType)
                device.powerOff()
            }

            MeasurementEvent.AdjustmentFailedEvent -> {
                val error = "${device.deviceName}, ED2 | Error reading measurements for zero adjustment: ${value}"
                device.logger.log(error, LogLevel.error, "EasyDens2", device.deviceType)
                device.powerOff()
            }

            MeasurementEvent.Loading -> {}
            is MeasurementEvent.MeasurementValueEvent -> {
                // The list is changed in place, with no copy made, so the caller's reference sees
                // each added value.
                measurements.add(value.data)
            }

            MeasurementEvent.Idle -> {

            }
        }
    }
}
