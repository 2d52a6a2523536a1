/*
 * Drives a file upload over a BLE characteristic. Each notification from the characteristic is
 * decoded as an Int and makes StreamChunkReader write the next chunk, so the device sets the pace
 * of the transfer. Progress and completion go to the producer, which StreamChunkReader closes at
 * the end.
 */
package com.jalrezo.masterapp.bluetooth.models

import android.util.Log
import java.io.FileInputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic

/**
 * Writes [stream] over [channel] chunk by chunk as notifications arrive,
 * exposing progress updates on [producer].
 */
class StreamSessionJob(
    val channel: ClientBleGattCharacteristic,
    val device: SmartBaceDevice,
    val producer: ProducerScope<Int>,
    val bufferSize: Int,
    val stream: FileInputStream,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // With DROP_OLDEST a full notification buffer drops its oldest entries instead of
            // suspending.
            val combined = channel.getNotifications(bufferOverflow = BufferOverflow.DROP_OLDEST)
            val indexed = combined.map { it.value.decodeInt() }
            val reader = StreamChunkReader(bufferSize, stream, channel, producer)
            // Each notification triggers one chunk write, run on device.dispatcher.
            val mappedFlow = indexed.onEach(reader).flowOn(device.dispatcher)
            mappedFlow.collect(IntegerResultCollector(producer))
        } catch (e: CancellationException) {
            Log.d("SmartBace", "Received cancellation $e")
            producer.close()
        } catch (e: Exception) {
            // Any other failure closes the producer with the exception as its cause.
            producer.close(e)
        }
    }
}
