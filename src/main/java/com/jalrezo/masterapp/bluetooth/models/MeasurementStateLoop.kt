/*
 * Runs one measurement stream for a SmartRefDevice. It starts raw, temperature, error and warning
 * notifications, then collects the state characteristic on the device's scope and suspends until
 * the channel closes. The flags are shared by the error handler, the warning check and the state
 * collector, and the collector receives continueMeasuring as its flag.
 */
package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.enums.LogLevel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

suspend fun measurementStateLoop(
    device: SmartRefDevice,
    channel: ProducerScope<MeasurementEvent>
) {
    val firstFlag = Ref.BooleanRef()
    val continueMeasuring = Ref.BooleanRef()
    continueMeasuring.element = true

    device.startRawNotifications(channel)

    device.startTemperatureNotifications(channel)

    device.startErrorNotifications(
        channel,
        { handleError(it, continueMeasuring, channel) }
    )

    device.startWarningNotifications(
        channel,
        PrismWarningCheck(
            device,
            firstFlag,
            channel,
            continueMeasuring
        )::check
    )

    // Null when the device has no state characteristic; the job then ends at once and only another
    // path can close the channel. DROP_OLDEST keeps the newest states when the collector falls
    // behind.
    val stateChar = device.stateCharacteristic?.getNotifications(bufferOverflow = BufferOverflow.DROP_OLDEST)

    device.stateJob = device.scope.launch {
        try {
            stateChar?.collect(MeasurementCollector(device, continueMeasuring, channel))
        } catch (e: CancellationException) {
            DeviceLog.log(
                device.logger,
                "readMeasurementsForAdjustment state job received cancellation $e, closing stream",
                LogLevel.debug,
                "SmartRef1"
            )
            // Cancellation closes the stream without a cause; other errors first send an error
            // event and then close the channel with the exception.
            channel.close()
        } catch (e: Exception) {
            DeviceLog.log(
                device.logger,
                "readMeasurementsForAdjustment state job received exception $e",
                LogLevel.error,
                "SmartRef1"
            )
            channel.trySend(MeasurementEvent.MeasurementErrorEvent(BaseBluetoothDevice.MeasurementError(e)))
            channel.close(cause = e)
        }
    }

    // Suspends until the channel closes.
    channel.awaitClose()
}
