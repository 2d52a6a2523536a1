/*
 * Turns a device error code into a failure on a measurement event channel. The busy code and a
 * null code leave both the channel and the connection flag untouched.
 */
package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

internal suspend fun handleError(
    error: SmartRefConstants.Error?,
    tempConnected: Ref.BooleanRef,
    callback: ProducerScope<MeasurementEvent>
) {
    error?.let { errorCode ->
        if (errorCode != SmartRefConstants.Error.busy) {
            // Writes through the shared reference, so the caller's flag shows the connection as
            // lost.
            tempConnected.element = false
            val exception = SmartRef1ErrorException()
            callback.trySend(
                MeasurementEvent.MeasurementErrorEvent(
                    BaseBluetoothDevice.MeasurementError(
                        exception
                    )
                )
            )
            // The event is queued first and then the channel is closed with the same exception, so
            // the event comes before the failure.
            callback.close(exception)
        }
    }
}
