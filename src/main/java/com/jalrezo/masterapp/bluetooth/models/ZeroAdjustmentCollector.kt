package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.flow.FlowCollector
import state.MeasurementStreamState

/**
 * Appends measurement values into the caller-owned list in place. Either error event powers the
 * device off.
 */
class ZeroAdjustmentCollector(
    private val device: EasyDens2Device,
    private val measurements: ArrayList<Any?>,
) : FlowCollector<MeasurementStreamState> {
    override suspend fun emit(value: MeasurementStreamState) {
        when (value) {
            is MeasurementStreamState.MeasurementErrorEvent -> {
                val error = "${device.deviceName}, ED2 | Error reading measurements for zero adjustment: ${value.error.e}"
                device.logger.log(message = error, level = LogLevel.error, columnName = "EasyDens2", deviceType = device.deviceType)
                // Collection keeps going after power-off. Later events are still handled until the
                // upstream `take` limit is reached.
                device.powerOff()
            }

            is MeasurementStreamState.ErrorEvent -> {
                val error = "${device.deviceName}, ED2 | Error reading measurements for zero adjustment: ${value.error}"
                device.logger.log(message = error, level = LogLevel.error, columnName = "EasyDens2", deviceType = device.deviceType)
                device.powerOff()
            }

            // Loading and cleared events add nothing to the list, yet each still counts toward the
            // caller's event limit.
            MeasurementStreamState.Loading -> {}
            is MeasurementStreamState.MeasurementValueEvent -> {
                measurements.add(value.data)
            }

            is MeasurementStreamState.ClearedEvent -> {

            }
        }
    }
}
