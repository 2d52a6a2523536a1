/*
 * Streams a firmware file to a SmartBace device through its firmware characteristic. send checks
 * for the characteristic and the GATT connection, then emits 0 on the sink and reads the first
 * 64-byte block. It then launches StreamSessionJob on the device scope to send the rest of the
 * open stream in MTU-sized chunks, writes the first block after pollInterval, and suspends until
 * the sink closes.
 */
package com.jalrezo.masterapp.bluetooth.models

import android.util.Log
import com.jalrezo.masterapp.enums.LogLevel
import java.io.File
import java.io.FileInputStream
import kotlin.math.ceil
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import no.nordicsemi.android.kotlin.ble.core.data.BleWriteType
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray

object SmartBaceFirmwareSender {
    private const val CHUNK_SIZE = 64

    suspend fun send(
        device: SmartBaceDevice,
        firmwareFile: File,
        sink: ProducerScope<Int>,
    ) {
        device.logger.log(
            "sendFirmwareFile $firmwareFile",
            LogLevel.debug,
            "SmartBace FW Update",
            device.deviceType,
        )

        // Both lookups fail fast with IllegalArgumentException, before the sink gets any value or
        // any byte is sent.
        val firmwareCharacteristic = device.firmwareCharacteristic
        ?: throw IllegalArgumentException("Firmware characteristic not found for deviceType ${device.deviceType}")

        val peripheral = device.gattConnection
        ?: throw IllegalArgumentException("Peripheral null for deviceType ${device.deviceType}")

        sink.trySend(0)

        val localSink = sink
        FileInputStream(firmwareFile).use { stream ->

            val mtuSize: StateFlow<Int> = peripheral.mtu
            // Chunk size is the MTU minus 3 bytes, rounded down to a multiple of 16. For example,
            // MTU 247 gives 244, which becomes 240.
            var mtuValue: Int = mtuSize.value
            // Rounded down to a multiple of 16 bytes
            var realMTU = ((mtuValue - 3) / 16) * 16

            Log.d("SmartBace", "Firmware update chunkSize $realMTU")

            val buffer = ByteArray(CHUNK_SIZE)
            stream.read(buffer, 0, CHUNK_SIZE)

            val byteCount: Int = stream.available()
            // For example, 1000 remaining bytes at 240 per chunk gives ceil(4.17) = 5 chunks. The
            // count is only logged.
            val chunkCount = ceil(byteCount.toFloat() / realMTU).toInt()
            Log.d("SmartBace", "remaining byte count $byteCount, remaining chunk count $chunkCount")

            // The remaining bytes of the stream are sent by StreamSessionJob
            device.scope.launch(
                block = StreamSessionJob(firmwareCharacteristic, device, localSink, realMTU, stream),
            )

            val pollInterval = device.pollInterval
            delay(pollInterval)

            val firstBuffer = buffer
            val firstDataSource = DataByteArray(firstBuffer)
            firmwareCharacteristic.write(firstDataSource, BleWriteType.NO_RESPONSE)

            // This suspends until the sink closes, so use keeps the stream open while
            // StreamSessionJob is still reading it.
            localSink.awaitClose { }
        }
    }
}
