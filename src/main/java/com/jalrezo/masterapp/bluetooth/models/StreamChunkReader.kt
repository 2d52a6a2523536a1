/*
 * Handles one progress notification: it reads up to bufferSize bytes from the stream, writes them
 * without response, and ends the transfer when the chunk comes up short.
 */
package com.jalrezo.masterapp.bluetooth.models

import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic
import no.nordicsemi.android.kotlin.ble.core.data.BleWriteType
import java.io.FileInputStream

/**
 * Reads one outbound stream chunk, writes it over BLE, and closes the producer at EOF.
 */
class StreamChunkReader(
    val bufferSize: Int,
    val stream: FileInputStream,
    val channel: ClientBleGattCharacteristic,
    val producer: ProducerScope<Int>,
) : suspend (Int) -> Unit {

    override suspend fun invoke(progress: Int) {
        val readSize = Math.min(bufferSize, stream.available())
        val buffer = ByteArray(readSize)
        val readCount = stream.read(buffer, 0, readSize)
        Log.d("SmartBace", "writing bytes $readSize, progress $progress")
        channel.write(DataByteArray(buffer), BleWriteType.NO_RESPONSE)
        // A short chunk marks the end; for example, with bufferSize 20 and 45 bytes the writes are
        // 20, 20 and 5 bytes, and the third write sends 100 and closes the producer.
        if (readCount < 0 || readSize < bufferSize) {
            Log.d("SmartBace", "Received EOF")
            producer.trySend(100)
            producer.close()
        }
    }
}
