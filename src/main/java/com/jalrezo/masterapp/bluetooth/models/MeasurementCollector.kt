/*
 * Handles each state notification of a measurement. It decrypts the notification and reads the
 * state. Once the state is 0, it sends the averaged samples as one event and closes the channel,
 * which ends the stream.
 */
package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.enums.LogLevel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray as ByteData

internal class MeasurementCollector(
    private val device: SmartRefDevice,
    private val firstFlag: Ref.BooleanRef,
    private val channel: ProducerScope<MeasurementEvent>
): FlowCollector<ByteData> {

    override suspend fun emit(value: ByteData) = processMeasurement(value)

    private suspend fun processMeasurement(value: ByteData) {
        // Payloads that fail to decrypt are skipped.
        val response = device.decrypt(value) ?: return
        val fsmState = response.value.decodeInt()

        DeviceLog.log(device.logger, "readMeasurementsForAdjustment: SR state $fsmState", LogLevel.debug, "SmartRef1")

        if (fsmState == 0) {
            // With fewer than two first samples and the flag set, finishing is deferred: the
            // firmware version is read and a later state 0 is awaited.
            if (device.firstSamples.size < 2 && firstFlag.element) {
                device.readFirmwareVersion()
                return
            }

            // average() of an empty list is NaN, so an empty sample list yields NaN rather than an
            // exception.
            val values =
                MeasurementValues(
                    raw = device.firstSamples.average(),
                    temperature = device.secondSamples.average()
                )

            channel.send(MeasurementEvent.MeasurementValueEvent(values))
            channel.close()
        }
    }
}
