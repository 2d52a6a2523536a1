package com.jalrezo.masterapp.bluetooth.models

import android.content.Context
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasurementMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

abstract class BaseMeasurementDevice(
    settingsRepository: SettingsRepository,
    logRepository: LogRepository,
    styleDaoHolder: StyleDaoHolder,
    applicationContext: Context,
) : FirmwareUpdateDevice(settingsRepository, logRepository, styleDaoHolder, applicationContext) {

    var rawCharacteristic: DataFlow? = null
    var temperatureCharacteristic: DataFlow? = null
    var rawJob: Job? = null
    var temperatureJob: Job? = null

    suspend fun emitMeasurement(sampleChannel: ProducerScope<AccountDeleteState>, isQuickMeasurement: Boolean) {
        val samples = firstSamples
        val rawSamples = secondSamples
        // An empty first sample list ends the call before the size check, so nothing is sent.
        val rawValue = samples.firstOrNull() ?: return
        // Nothing is reported until more than three samples are collected
        if (samples.size <= 3) return
        val rawSecond = rawSamples.firstOrNull()
        // trySend does not suspend; if the channel cannot take the event it is dropped.
        sampleChannel.trySend(AccountDeleteState.MeasurementValueEvent(MeasurementValues(rawValue, rawSecond)))
        // A quick-mode setting ends the measurement after the first reported value unless the
        // caller asked for a quick measurement.
        val mode = settingsStore.sampleFlow.first()
        if (mode == MeasurementMode.quick && !isQuickMeasurement) {
            powerOff()
        }
    }

    suspend fun stopMeasurements() {
        // The connection is reset before the jobs are cancelled and both characteristics cleared,
        // so a later powerOn closes the channel until they are set again.
        resetConnection()
        rawJob?.cancel()
        rawJob = null
        temperatureJob?.cancel()
        temperatureJob = null
        rawCharacteristic = null
        temperatureCharacteristic = null
    }

    override suspend fun powerOn(
        sampleChannel: ProducerScope<AccountDeleteState>,
        isQuickMeasurement: Boolean
    ) {
        val rawChar = rawCharacteristic
        val tempChar = temperatureCharacteristic
        // Both characteristics must be set before powering on; otherwise the channel is closed and
        // no collection starts.
        if (rawChar == null || tempChar == null) {
            logger.log(
                "Raw or temperature characteristic is null in BaseEasyDens",
                LogLevel.error,
                "BaseEasyDens",
                deviceType,
            )
            sampleChannel.close()
            return
        }
        startRaw(sampleChannel, isQuickMeasurement)
        startTemperature(sampleChannel)
    }

    override suspend fun powerOff() {
        rawJob?.cancel()
        rawJob = null
        // The temperature collection keeps running for one poll interval after the raw job is
        // cancelled, then stops.
        delay(pollInterval)
        temperatureJob?.cancel()
        temperatureJob = null
    }

    suspend fun startRaw(channel: ProducerScope<AccountDeleteState>, isQuickMeasurement: Boolean) {
        val characteristic = rawCharacteristic
        if (characteristic == null) {
            channel.close()
            return
        }
        // DROP_OLDEST keeps the newest values when the collector falls behind, so stale samples
        // are discarded rather than blocking the source.
        val flow = characteristic.openFlow(BufferOverflow.DROP_OLDEST)
        rawJob = scope.launch {
            registerRawHandler(flow, channel, isQuickMeasurement)
        }
    }

    suspend fun startTemperature(channel: ProducerScope<AccountDeleteState>) {
        val characteristic = temperatureCharacteristic
        if (characteristic == null) {
            channel.close()
            return
        }
        val flow = characteristic.openFlow(BufferOverflow.DROP_OLDEST)
        temperatureJob = scope.launch { collectValues(flow) }
    }
}
