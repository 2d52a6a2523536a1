/*
 * Turns decrypted BLE state packets into results: a nonzero state code only records something and
 * returns, and a zero code acts on what was recorded. The flags and start time are Ref holders
 * that MeasurementSessionJob creates for each session, so they carry over from packet to packet.
 * After a reset flag the device powers off, after a stable flag one packet is skipped, and
 * otherwise the latest sample pair is sent and a new measurement is started.
 */
package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants.Warning
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasurementMode
import events.AccountDeleteState
import input.keys.RawValueDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import logging.DeviceLog
import no.nordicsemi.android.common.core.DataByteArray
import java.util.Date

/**
 * Collects incoming BLE state packets, decodes the state code
 * and reacts to it, sending the final measurement values on [producer].
 */
class MeasurementProcessor(
    val device: SmartRefDevice,
    val resetFlag: Ref.BooleanRef,
    val stableFlag: Ref.BooleanRef,
    val producer: ProducerScope<AccountDeleteState>,
    val startTime: Ref.ObjectRef<Date>,
) : FlowCollector<DataByteArray> {

    override suspend fun emit(value: DataByteArray) {
        processReading(value)
    }

    suspend fun processReading(data: DataByteArray) {
        // Packets that fail to decrypt are dropped without any log or event.
        val d = device.decryptWith(data) ?: return

        val decodeState: Int = RawValueDecoder.decodeState(d.value)
        DeviceLog.log(device.logger, "SR state $decodeState", LogLevel.debug, "SmartRef1")

        if (decodeState != 0) {
            if (decodeState == 65536) {
                device.lastError = null
                device.lastWarning = null
                startTime.element = Date()
                // Suspends until the settings flow yields a mode; both branches return, so nothing
                // is sent for this packet.
                val mode = device.settingsStore.dataFlow.first()
                if (mode == MeasurementMode.quick) {
                    device.clearSamples()
                    return
                }
                return
            }
            if (decodeState == 196608) {
                // Only marks the reset; the next zero-state packet acts on it.
                resetFlag.element = true
                return
            }
            if (decodeState == 131072) {
                stableFlag.element = true
            }
            return
        }

        if (resetFlag.element) {
            resetFlag.element = false
            if (device.secondSamples.size >= 2) {
                val list = device.secondSamples.take(2)
                // The device counts as busy when the first two secondSamples differ by at least
                // 0.25; for example, 21.0 and 21.3 differ by 0.3, which gives true.
                device.busyState.value = Math.abs(list[0] - list[1]) >= 0.25
            }
            if (device.lastError != null || device.lastWarning == Warning.ambLight || device.lastWarning == Warning.lowSample) {
                device.clearSamples()
            }
            // A reset ends here, and no values are sent.
            device.powerOff()
            return
        }
        if (stableFlag.element) {
            // Consumes the stable flag, so this zero packet is skipped and sending waits for the
            // next one.
            stableFlag.element = false
            return
        }
        if (device.lastError != null || device.lastWarning == Warning.ambLight || device.lastWarning == Warning.lowSample) {
            device.clearSamples()
        }
        if (device.lastWarning == null && device.lastError == null) {
            device.updateCachedFlag(false)
        }
        // withContext suspends until ErrorStateLogger finishes on the main dispatcher, so the
        // sample lists are read only after that.
        withContext(Dispatchers.Main, ErrorStateLogger(device))

        // No values are sent if either sample list is empty, for example right after clearSamples.
        val firstValue = device.firstSamples.lastOrNull() ?: return
        val secondValue = device.secondSamples.lastOrNull() ?: return
        producer.send(AccountDeleteState.MeasurementValueEvent(MeasurementValues(firstValue, secondValue)))
        device.startMeasurement(startTime.element)
    }
}
