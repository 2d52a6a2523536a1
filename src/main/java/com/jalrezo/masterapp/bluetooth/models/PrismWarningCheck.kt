package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

class PrismWarningCheck(
    private val device: SmartRef1,
    private val changed: Ref.BooleanRef,
    private val channel: ProducerScope<AccountDeleteState>,
    private val connectionLost: Ref.BooleanRef,
) {
    suspend fun check(samples: List<*>) {
        val warning = device.findWarning(samples)
        val foundChange = warning == null && samples.isNotEmpty()
        changed.element = foundChange
        // With no warning found, a non-empty list is reported as prismDirty; an empty list returns
        // without sending anything.
        val type = warning ?: if (foundChange) SmartRefConstants.Warning.prismDirty else return
        // The event is sent only when the cached flag is false, and connectionLost is cleared only
        // in that case.
        if (!device.readCachedFlag() && changed.element) {
            channel.trySend(
                AccountDeleteState.MeasurementErrorEvent(
                    BaseBluetoothDevice.MeasurementError(SmartRef1WarningException(type))
                )
            )
            connectionLost.element = false
        }
    }
}
