/*
 * Turns the warnings a SmartRefDevice reports into one error event on the measurement channel. It
 * shares its outcome through the two Ref.BooleanRef flags the caller also holds.
 */
package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

class PrismWarningCheck(
    private val device: SmartRefDevice,
    private val changed: Ref.BooleanRef,
    private val channel: ProducerScope<MeasurementEvent>,
    private val connectionLost: Ref.BooleanRef,
) {
    suspend fun check(samples: List<SmartRefConstants.Warning>) {
        // The warning shown for the reported ones (SmartRefDevice.combineWarnings).
        val warning = if (samples.isEmpty()) null else SmartRefDevice.combineWarnings(samples)
        val foundChange = samples.isNotEmpty()
        changed.element = foundChange
        // An empty list clears changed and returns without sending; if combineWarnings gives null,
        // prismDirty is used.
        val type = warning ?: if (foundChange) SmartRefConstants.Warning.prismDirty else return
        // The event is sent only when readCachedFlag() is false, and then connectionLost is reset.
        if (!device.readCachedFlag() && changed.element) {
            channel.trySend(
                MeasurementEvent.MeasurementErrorEvent(
                    BaseBluetoothDevice.MeasurementError(SmartRef1WarningException(type))
                )
            )
            connectionLost.element = false
        }
    }
}
