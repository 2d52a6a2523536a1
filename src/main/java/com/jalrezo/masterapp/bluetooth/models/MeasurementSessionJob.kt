/*
 * Runs one measurement session: it creates a fresh start time and fresh flags, collects the state
 * flow through a MeasurementProcessor that shares them, and closes the producer when the session
 * is cancelled or fails.
 */
package com.jalrezo.masterapp.bluetooth.models

import app.data.repository.LogRepositoryImpl
import app.ui.compose.FlowAdapter
import com.jalrezo.masterapp.enums.LogLevel
import events.AccountDeleteState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import logging.DeviceLog
import java.util.Date
import java.util.concurrent.CancellationException

/** Collects the state packets of a measurement and reports failures on [producer]. */
class MeasurementSessionJob(
    val source: FlowAdapter?,
    val device: SmartRefDevice,
    val producer: ProducerScope<AccountDeleteState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val startTime = Ref.ObjectRef<Date>()
            startTime.element = Date()
            val resetFlag = Ref.BooleanRef()
            val stableFlag = Ref.BooleanRef()
            // With a null source this returns at once and leaves the producer open.
            source?.collect(MeasurementProcessor(device, resetFlag, stableFlag, producer, startTime))
        } catch (e: CancellationException) {
            DeviceLog.log(device.logger, "State job received cancellation $e, closing stream", LogLevel.debug, "SmartRef1")
            // Cancellation closes the channel without sending an error event.
            producer.close()
        } catch (e: Exception) {
            (device.logger as LogRepositoryImpl).logException(e)
            // trySend never suspends, so if the channel is full or closed the error event is
            // dropped before the close.
            producer.trySend(AccountDeleteState.MeasurementErrorEvent(BaseBluetoothDevice.MeasurementError(e)))
            producer.close()
        }
    }
}
