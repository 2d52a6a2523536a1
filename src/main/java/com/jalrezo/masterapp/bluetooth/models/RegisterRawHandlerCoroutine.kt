/*
 * Runs RawMeasurementCollector over a device's byte flow and turns the way collection ends into an
 * outcome on the channel. Cancellation closes the channel normally, while any other exception is
 * sent as a Failed measurement.
 */
package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.enums.LogLevel
import data.ByteData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import logging.logMessage
import measurement.MeasurementData

internal suspend fun registerRawHandler(
    dataFlow: Flow<ByteData>?,
    device: BaseMeasurementDevice,
    callback: ProducerScope<MeasurementData>,
    verbose: Boolean,
) {
    try {
        // A null flow skips collection and returns without closing the channel.
        dataFlow?.collect(
            RawMeasurementCollector(
                device,
                callback,
                verbose
            )
        )
    } catch (e: CancellationException) {
        logMessage(device.logger, "BaseEasyDens ${device.type?.name} registerRawHandler job cancelled $e", LogLevel.debug, "BaseEasyDens")
        // The channel is closed without a cause, so consumers see a normal end rather than an
        // error.
        callback.close()
    } catch (e: Exception) {
        logMessage(device.logger, "BaseEasyDens ${device.type?.name} registerRawHandler job failed with error $e", LogLevel.error, "BaseEasyDens")
        // The channel stays open after the failure is sent. trySend does not suspend, and its
        // result is ignored.
        callback.trySend(
            MeasurementData.Failed(
                BaseBluetoothDevice.MeasurementError(
                    e
                )
            )
        )
    }
}
