/*
 * Runs an endless poll on a SmartBace device that turns each reading into a value event on a
 * producer channel. Failures become error events, and the loop goes on. Only cancellation ends the
 * loop, after which the channel is closed.
 */
package com.jalrezo.masterapp.bluetooth.models

import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import state.MeasurementStreamState
import utils.mapBluetoothError
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds

// Reads a measurement every two seconds and forwards it to the channel until cancelled.
internal suspend fun SmartBaceDevice.runMeasurementStream(channel: ProducerScope<MeasurementStreamState>) {
    // Holds the cancellation that ended the loop so it can be logged afterwards.
    var error: CancellationException? = null
    while (true) {
        try {
            val measurement = startMeasurement()
            // send suspends while the channel is full, so a slow consumer slows the polling.
            channel.send(
                MeasurementStreamState.MeasurementValueEvent(
                    MeasurementValues(
                        ph = measurement.ph, t = measurement.t
                    )
                )
            )
            // Only successful readings wait here; after an error, the next attempt starts
            // immediately.
            delay(2.seconds)
        } catch (e: CancellationException) {
            error = e
            break
        } catch (e: BluetoothError) {
            // A null mapping means the error has no device-specific form, so the original
            // BluetoothError is wrapped instead.
            val deviceError = mapBluetoothError(e.e)
            if (deviceError != null) {
                // trySend does not suspend, so error events are not delivered if the channel is
                // full or closed.
                channel.trySend(MeasurementStreamState.MeasurementErrorEvent(BaseBluetoothDevice.MeasurementError(deviceError)))
            } else {
                channel.trySend(MeasurementStreamState.MeasurementErrorEvent(BaseBluetoothDevice.MeasurementError(e)))
            }
        } catch (e: Exception) {
            channel.trySend(MeasurementStreamState.MeasurementErrorEvent(BaseBluetoothDevice.MeasurementError(e)))
        }
    }
    Log.d("SmartBace", "setupMeasurementStream canceled: $error")
    // Closing signals consumers that no further events will come.
    channel.close()
}
