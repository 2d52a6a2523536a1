/*
 * Bridges DFU library callbacks into a progress channel. Each progress event is sent as a percent
 * capped at 99, completion and abort close the channel normally, and any other error closes it
 * with a DeviceFirmwareException.
 */
package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.bluetooth.throwables.DeviceFirmwareException
import com.jalrezo.masterapp.error.ED2ErrorCodes
import kotlin.math.min
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter

internal class DfuProgressListener(
    private val channel: ProducerScope<Int>
) : DfuProgressListenerAdapter() {

    override fun onDfuAborted(deviceAddress: String) {
        super.onDfuAborted(deviceAddress)

        // Closed without a cause, so the collector ends exactly as it does on completion.
        channel.close()
    }

    override fun onDfuCompleted(deviceAddress: String) {
        super.onDfuCompleted(deviceAddress)

        channel.close()
    }

    override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
        super.onError(deviceAddress, error, errorType, message)

        // Error 1029 of type 3 is not treated as a failure
        if (error == 1029 && errorType == 3) {
            return
        } else {
            channel.close(DeviceFirmwareException(ED2ErrorCodes.Firmware.unknown))
        }
    }

    override fun onProgressChanged(
        deviceAddress: String,
        percent: Int,
        speed: Float,
        avgSpeed: Float,
        currentPart: Int,
        partsTotal: Int
    ) {
        super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal)

        // A reported 100 is sent as 99, so only the channel closing marks the end.
        val progress = min(99, percent)

        // Blocks the callback thread until the channel takes the value; the result, including
        // failure after close, is ignored.
        channel.trySendBlocking(progress)
    }
}
