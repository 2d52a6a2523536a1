/*
 * Collects byte packets from a device and decrypts and decodes each one into a raw reading.
 * Readings that can be used are kept as early samples, and then the device is asked to read its
 * full response onto the measurement channel.
 */
package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.enums.LogLevel
import data.ByteData
import input.keys.RawValueDecoder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import logging.logMessage
import measurement.MeasurementData

class RawMeasurementCollector(
    val device: BaseMeasurementDevice,
    val callback: ProducerScope<MeasurementData>,
    val verbose: Boolean,
) : FlowCollector<ByteData> {

    /**
     * Each emitted packet is handled to completion before the flow sends the next one.
     */
    override suspend fun emit(value: ByteData) = handleValue(value)

    suspend fun handleValue(data: ByteData) {
        device.decrypt(data)?.let { decryptedPayload ->
            val receivedRawValue = RawValueDecoder.decode(decryptedPayload.bytes)
            logMessage(
                device.logger,
                "BaseEasyDens ${device.type?.name} received raw value $receivedRawValue",
                LogLevel.debug,
                "BaseEasyDens"
            )
            // Readings that are NaN or exactly zero are logged but not added to firstSamples.
            if (!receivedRawValue.isNaN() && receivedRawValue != 0.0) {
                device.firstSamples.add(receivedRawValue)
            }
        }
        // This runs even when decryption returns null, so every packet leads to a full-response
        // read.
        device.readFullResponse(callback, verbose)
    }
}
