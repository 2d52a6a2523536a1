package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.enums.LogLevel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

private class MeasurementCollector(
    private val device: SmartRefDevice,
    private val firstFlag: Ref.BooleanRef,
    private val channel: ProducerScope<MeasurementEvent>
): FlowCollector<ByteData> {

    override suspend fun emit(value: ByteData) = processMeasurement(value)

    private suspend fun processMeasurement(value: ByteData) {
        // A null response skips this state update without closing the channel.
        val response = device.sendRequest(value) ?: return
        val fsmState = RawValueDecoder.decodeInt(response.bytes)

        DeviceLog.log(device.settings, "readMeasurementsForAdjustment: SR state $fsmState", LogLevel.debug, "SmartRef1")

        if (fsmState == 0) {
            // With fewer than two first samples while the flag is set, the firmware version is
            // read instead of reporting results.
            if (device.firstSamples.size < 2 && firstFlag.element) {
                device.readFirmwareVersion()
                return
            }

            val values =
                MeasurementValues(
                    first = kotlin.collections.u_2.d0(device.firstSamples),
                    second = kotlin.collections.u_2.d0(device.secondSamples)
                )

            // Closing right after sending makes one fsm state 0 report end the measurement stream.
            channel.send(MeasurementValueEvent(values))
            channel.close()
        }
    }
}
