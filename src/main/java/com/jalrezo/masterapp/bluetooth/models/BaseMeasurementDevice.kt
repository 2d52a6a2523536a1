/*
 * Runs a measurement over two notification characteristics on top of FirmwareUpdateDevice.
 * sendPacket checks that both characteristics are set, then launches one collector for raw values
 * and one for temperature in scope. The raw collector adds decoded values to firstSamples and
 * calls emitMeasurement after every notification. emitMeasurement pairs the newest raw value with
 * whatever temperature secondSamples last received. Both characteristics must be assigned before
 * sendPacket; stopMeasurements and powerOff cancel the collectors.
 */
package com.jalrezo.masterapp.bluetooth.models

import android.content.Context
import app.data.dao.LogRepository
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.enums.LogLevel
import database.DeviceDao
import com.jalrezo.masterapp.enums.MeasurementMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic as DataFlow

abstract class BaseMeasurementDevice(
    settingsRepository: SettingsRepository,
    logRepository: LogRepository,
    deviceDao: DeviceDao,
    applicationContext: Context,
) : FirmwareUpdateDevice(settingsRepository, logRepository, deviceDao, applicationContext) {

    /**
     * Set by the caller before sendPacket; if either is null, sendPacket closes the channel
     * instead of measuring.
     */
    var rawCharacteristic: DataFlow? = null
    var temperatureCharacteristic: DataFlow? = null
    var rawJob: Job? = null
    var temperatureJob: Job? = null

    suspend fun emitMeasurement(sampleChannel: ProducerScope<MeasurementEvent>, isQuickMeasurement: Boolean) {
        val samples = firstSamples
        val rawSamples = secondSamples
        // An empty list returns here before the size check; with four samples and no temperature
        // yet, the event carries null as the second value.
        val rawValue = samples.lastOrNull() ?: return
        // Nothing is reported until more than three samples are collected
        if (samples.size <= 3) return
        val rawSecond = rawSamples.lastOrNull()
        sampleChannel.trySend(MeasurementEvent.MeasurementValueEvent(MeasurementValues(rawValue, rawSecond)))
        val mode = settingsStore.measurementModeFlow.first()
        // In quick mode a measurement not flagged as quick stops the collectors right after its
        // first reported value.
        if (mode == MeasurementMode.quick && !isQuickMeasurement) {
            powerOff()
        }
    }

    suspend fun stopMeasurements() {
        // Cancels without joining, unlike powerOff, and clears both characteristics, so a later
        // sendPacket closes the channel until they are set again.
        resetConnection()
        rawJob?.cancel()
        rawJob = null
        temperatureJob?.cancel()
        temperatureJob = null
        rawCharacteristic = null
        temperatureCharacteristic = null
    }

    override suspend fun sendPacket(
        sampleChannel: ProducerScope<MeasurementEvent>,
        isQuickMeasurement: Boolean
    ) {
        val rawChar = rawCharacteristic
        val tempChar = temperatureCharacteristic
        if (rawChar == null || tempChar == null) {
            logger.log(
                "Raw or temperature characteristic is null in BaseEasyDens",
                LogLevel.error,
                "BaseEasyDens",
                deviceType,
            )
            // Closing the producer tells the consumer that no events will follow.
            sampleChannel.close()
            return
        }
        // Both calls launch and return at once, raw first.
        startRaw(sampleChannel, isQuickMeasurement)
        startTemperature(sampleChannel)
    }

    override suspend fun powerOff() {
        rawJob?.cancelAndJoin()
        rawJob = null
        // The temperature collector keeps running for one pollInterval after the raw collector has
        // stopped.
        delay(pollInterval)
        temperatureJob?.cancelAndJoin()
        temperatureJob = null
    }

    suspend fun startRaw(channel: ProducerScope<MeasurementEvent>, isQuickMeasurement: Boolean) {
        val characteristic = rawCharacteristic
        if (characteristic == null) {
            channel.close()
            return
        }
        // If collection falls behind, older notifications are discarded and the newest are kept.
        val flow = characteristic.getNotifications(bufferOverflow = BufferOverflow.DROP_OLDEST)
        rawJob = scope.launch {
            // registerRawHandler/RawMeasurementCollector: a nonzero raw value is a sample; then the
            // samples so far are reported (emitMeasurement).
            try {
                flow.collect { data ->
                    decrypt(data)?.value?.decodeDouble()?.let { if (!it.isNaN() && it != 0.0) firstSamples.add(it) }
                    emitMeasurement(channel, isQuickMeasurement)
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                channel.close()
            } catch (e: Exception) {
                // Other failures are reported as an error event, and the channel stays open.
                channel.trySend(MeasurementEvent.MeasurementErrorEvent(MeasurementError(e)))
            }
        }
    }

    suspend fun startTemperature(channel: ProducerScope<MeasurementEvent>) {
        val characteristic = temperatureCharacteristic
        if (characteristic == null) {
            channel.close()
            return
        }
        val flow = characteristic.getNotifications(bufferOverflow = BufferOverflow.DROP_OLDEST)
        // collectValues/StateCollector: each temperature is kept as a sample; failures are ignored.
        temperatureJob = scope.launch {
            // runCatching also swallows cancellation, so stopping this job never closes the
            // channel.
            runCatching { flow.collect { data -> decrypt(data)?.value?.decodeDouble()?.let { secondSamples.add(it) } } }
        }
    }
}
