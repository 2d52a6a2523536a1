/*
 * Drives a Bluetooth LE refractometer-style device over encrypted GATT characteristics.
 * checkBootloader discovers the services, keeps the characteristics and marks the device
 * connected. After that, sendPacket starts one collector job per notifying characteristic, and the
 * jobs write decrypted values into Compose state and into lastWarning and lastError. Commands, LED
 * level, stand-by time and zero adjustment are written as encrypted little-endian payloads.
 * powerOff cancels the jobs and initialize forgets the characteristics, so a new discovery is
 * needed before any read or write succeeds.
 */
package com.jalrezo.masterapp.bluetooth.models

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.settings.error.ErrorInfo
import androidx.core.os.bundleOf
import app.data.dao.LogRepository
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants
import com.jalrezo.masterapp.bluetooth.throwables.CharacteristicNotFoundException
import com.jalrezo.masterapp.bluetooth.throwables.DeviceInBootloaderException
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LedIntensityEnum
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.DrareFenEnum
import database.DeviceDao
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic as DataFlow
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattService as BleServiceFinder
import no.nordicsemi.android.kotlin.ble.core.data.BleWriteType as WriteType
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray as ByteData
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import java.util.UUID
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Characteristic fields stay null until checkBootloader finds them. Any write or read that needs a
 * missing one throws IllegalArgumentException, and any notification starter that needs a missing
 * one closes the caller's channel.
 */
@OptIn(FlowPreview::class)
class SmartRefDevice(
    settingsRepository: SettingsRepository,
    logger: LogRepository,
    deviceDao: DeviceDao,
    context: Context,
    val analytics: AnalyticsLogger,
) : FirmwareUpdateDevice(
    settingsRepository,
    logger,
    deviceDao,
    context
) {
    var temperatureCharacteristic: DataFlow? = null
    var stateCharacteristic: DataFlow? = null
    var warningCharacteristic: DataFlow? = null
    var errorCharacteristic: DataFlow? = null
    var ledCharacteristic: DataFlow? = null
    var drareFenCharacteristic: DataFlow? = null
    /**
     * Updated only by the warning collector started in sendPacket; it holds the single warning
     * chosen by combineWarnings, or null once the device reports no warnings.
     */
    var lastWarning: SmartRefConstants.Warning? = null
    /**
     * Updated by the error collector. While it is non-null, a non-continuous startMeasurement
     * powers off instead of sending a command.
     */
    var lastError: SmartRefConstants.Error? = null

    /** The warning and the error the device reports now, as the lists the popups keep (ConnectPopupUpdater, BaseFragmentDeviceErrors). */
    val pendingCommandState: State<List<ErrorInfo?>> = object : State<List<ErrorInfo?>> {
        // Recomputed on every read, so the list always has exactly one element, and that element
        // is null when no warning is held.
        override val value get() = listOf(lastWarning)
    }
    val lastMeasurementState: State<List<ErrorInfo?>> = object : State<List<ErrorInfo?>> {
        override val value get() = listOf(lastError)
    }
    /**
     * Set only in continuous mode; powerOff cancels it without waiting for it to finish.
     */
    var measurementJob: Job? = null
    var rawJob: Job? = null
    var temperatureJob: Job? = null
    var warningJob: Job? = null
    var errorJob: Job? = null
    var stateJob: Job? = null
    var controlPointCharacteristic: DataFlow? = null
    var zeroAdjustmentCharacteristic: DataFlow? = null
    var rawCharacteristic: DataFlow? = null

    val rawDataState = mutableStateOf<ByteData?>(null)
    val temperatureDataState = mutableStateOf<ByteData?>(null)
    val isMeasuringState = mutableStateOf(false)

    /**
     * Tries the characteristic's UUIDs in their listed order and returns the first one the service
     * has, or null when none match.
     */
    private fun BleServiceFinder.findFirst(characteristic: SmartRefCharacteristic): DataFlow? =
        characteristic.uuids.firstNotNullOfOrNull { findCharacteristic(it) }

    /**
     * The error value must equal one entry's bit exactly, so a combination of bits or zero gives
     * null, which is still logged. A failed decrypt returns null without logging.
     */
    private suspend fun readError(data: ByteData): SmartRefConstants.Error? {
        val decodedBytes = decrypt(data) ?: return null
        val errorValue = decodedBytes.value.decodeInt()
        val foundType = SmartRefConstants.Error.entries.firstOrNull { it.bit == errorValue }
        logger.log(
            "$deviceName, SmartRef | Error: ${foundType?.name}" +
                    ", Bytes: ${Integer.toHexString(errorValue)}",
            LogLevel.error,
            "SmartRef1",
            DeviceType.SMARTREF1,
        )
        return foundType
    }

    private suspend fun readWarnings(data: ByteData): ArrayList<SmartRefConstants.Warning>? {
        // A decrypt that throws or returns null skips the callback entirely, so lastWarning keeps
        // its previous value.
        val decodedBytes = try {
            decrypt(data)
        } catch (e: Throwable) {
            null
        } ?: return null
        val bytes = decodedBytes.value
        DeviceLog.log(
            logger,
            "Found Device Warning bytes ${bytes.toHexString()}",
            LogLevel.debug,
            "SmartRef1"
        )
        val warningValue = bytes.decodeInt()
        val foundTypes = arrayListOf<SmartRefConstants.Warning>()
        // Each entry whose bit overlaps the value is added, so one notification can yield several
        // warnings or an empty list.
        SmartRefConstants.Warning.entries.forEach {
            if ((it.bit and warningValue) != 0) {
                logger.log(
                    "$deviceName, SmartRef | Warning: ${it.name}",
                    LogLevel.warning,
                    "SmartRef1",
                    DeviceType.SMARTREF1,
                )
                foundTypes.add(it)
            }
        }
        return foundTypes
    }

    /**
     * False when there is no address or no stored record for it.
     */
    suspend fun readCachedFlag(): Boolean {
        val currentAddress = address ?: return false
        val deviceEntity = deviceDao.get(currentAddress)
        return deviceEntity?.hasCleanPrismError ?: false
    }

    suspend fun startMeasurement(startTime: Date) {
        val sampleMode = settingsStore.measurementModeFlow.first()
        // In continuous mode the start command is resent every pollInterval until the job is
        // cancelled; a second call cancels the earlier loop first, so only one loop runs.
        // startTime is not used.
        if (sampleMode == MeasurementMode.continuous) {
            measurementJob?.cancel()
            measurementJob = scope.launch {
                while (isActive) {
                    sendControlCommand(SmartRefConstants.ControlCommand.startTemperatureMeasurement)
                    delay(pollInterval)
                }
            }
        } else {
            if (lastError == null) sendControlCommand(SmartRefConstants.ControlCommand.startTemperatureMeasurement)
            else powerOff()
        }
    }

    override suspend fun setLedIntensity(intensity: LedIntensityEnum) {
        val characteristic = ledCharacteristic ?: throw IllegalArgumentException("LED Characteristic not found")
        logger.log(
            "$deviceName, SmartRef | Set led intensity: $intensity",
            LogLevel.debug,
            "SmartRef1",
            DeviceType.SMARTREF1
        )
        // The enum maps to a single byte for this device type, and that byte is encrypted before
        // the write.
        val data = byteArrayOf(intensity.intensity(DeviceType.SMARTREF1).toByte())
        characteristic.write(encrypt(ByteData(data)), WriteType.DEFAULT)
    }

    override suspend fun setDrareFen(drareFen: DrareFenEnum) {
        val characteristic = drareFenCharacteristic ?: throw IllegalArgumentException("StandBy Time Characteristic not found")
        logger.log(
            "$deviceName, SmartRef | Set stand by time: $drareFen",
            LogLevel.debug,
            "SmartRef1",
            DeviceType.SMARTREF1
        )

        // Seconds are narrowed to a 16-bit short in little-endian order. For example, 300 becomes
        // 0x012C and is sent as bytes 2C 01; values above 32767 wrap when narrowed.
        val shortValue = drareFen.seconds.toShort()
        val buffer = ByteBuffer.allocate(2)
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        buffer.putShort(shortValue)

        val data = buffer.array()
        characteristic.write(encrypt(ByteData(data)), WriteType.DEFAULT)
    }

    override suspend fun checkBootloader() {
        // Returns at once once connected. The flag is set only as the last step, so if any earlier
        // step throws, the next call repeats the whole discovery.
        if (connected) return
        // A device whose name marks bootloader mode is rejected before any services are
        // discovered.
        if (isSettingsCapable()) {
            logger.log("Found SR1 in Bootloader Mode", LogLevel.info, "SmartRef1", null)
            throw DeviceInBootloaderException()
        }
        val connection = requireNotNull(gattConnection)
        val services = connection.discoverServices().services

        services.forEach { service ->
            DeviceLog.log(logger, "SR found service ${service.uuid}", LogLevel.debug, "SmartRef1")
            // Each service UUID chooses which characteristics are kept. Services that match none
            // of them go to handleService.
            when (service.uuid) {
                UUID.fromString("41500100-a812-11eb-bcbc-0242ac130002") -> {
                    controlPointCharacteristic = service.findFirst(SmartRefCharacteristic.controlPoint)
                    warningCharacteristic = service.findFirst(SmartRefCharacteristic.warning)
                    errorCharacteristic = service.findFirst(SmartRefCharacteristic.error)
                    stateCharacteristic = service.findFirst(SmartRefCharacteristic.state)

                    ledCharacteristic = service.findFirst(SmartRefCharacteristic.led)
                    drareFenCharacteristic = service.findFirst(SmartRefCharacteristic.drareFen)
                }
                UUID.fromString("41500300-a812-11eb-bcbc-0242ac130002") -> {
                    rawCharacteristic = service.findFirst(SmartRefCharacteristic.raw)
                    temperatureCharacteristic = service.findFirst(SmartRefCharacteristic.temperature)

                    // Resistance and alpha adjustment are looked up, but not kept
                    service.findFirst(SmartRefCharacteristic.resistance)
                    service.findFirst(SmartRefCharacteristic.alphaAdjustment)

                    zeroAdjustmentCharacteristic = service.findFirst(SmartRefCharacteristic.zeroAdjustment)
                }
                // The board serial number read here becomes the nonce, before storeEncryptionKey
                // runs after the loop.
                UUID.fromString("41500000-a812-11eb-bcbc-0242ac130002") -> readBoardSerialNumber(service)
                else -> handleService(service)
            }
        }
        storeEncryptionKey()
        updateDeviceRecord()
        settingsStore.setUsedSmartRef(true)
        // Waits one pollInterval before marking the device connected.
        delay(pollInterval)
        connected = true
    }

    override suspend fun sendPacket(channelSink: ProducerScope<MeasurementEvent>, useAllSamples: Boolean) {
        // Each starter launches its own job or closes channelSink when its characteristic is
        // missing. Later starters still run after an earlier one has closed the channel.
        startRawNotifications(channelSink)
        startTemperatureNotifications(channelSink)
        startWarningNotifications(channelSink) { warnings ->
            lastWarning = if (warnings.isEmpty()) null else combineWarnings(warnings)
        }
        startErrorNotifications(channelSink) { error ->
            lastError = error
        }
        startStateNotifications(channelSink)
    }

    override suspend fun readFirmwareVersion() {
        // Sends the single-measurement control command.
        sendControlCommand(SmartRefConstants.ControlCommand.startSingleMeasurement)
    }

    override suspend fun readBatteryLevel() {
        // Stops all notification jobs and clears the samples before the current offset and gain
        // are read, so the adjustment starts from an idle device.
        powerOff()
        clearSamples()

        // Passed to the collector along with the samples, for use against the original values.
        val originalZeroAdj = readZeroAdjustment()

        // Launched on the device scope without waiting, so the flow below is already collecting
        // when samples arrive.
        scope.launch {
            readFirmwareVersion()
        }

        val previousSamples = mutableListOf<MeasurementValues>()

        // The adjustment's own stream (readMeasurementsForAdjustment): it asks again until two
        // samples came, and a device error or warning ends it with an error event.
        val sampleFlow = callbackFlow<MeasurementEvent> {
            measurementStateLoop(this@SmartRefDevice, this)
        }

        sampleFlow
            .timeout(1.minutes)
            .take(12)
            .collect(
                SmartRef1ZeroAdjustmentCollector(
                    this,
                    previousSamples,
                    originalZeroAdj,
                ),
            )
    }

    override suspend fun powerOff() {
        // Jobs are cancelled and awaited one by one, with a pollInterval pause between them. Each
        // field is nulled so that a repeated call skips it.
        stateJob?.cancelAndJoin()
        stateJob = null
        delay(pollInterval)
        rawJob?.cancelAndJoin()
        rawJob = null
        delay(pollInterval)
        temperatureJob?.cancelAndJoin()
        temperatureJob = null
        delay(pollInterval)
        warningJob?.cancelAndJoin()
        warningJob = null
        delay(pollInterval)
        errorJob?.cancelAndJoin()
        errorJob = null
        measurementJob?.cancel()
        measurementJob = null
    }

    suspend fun forceZeroAdjustment() {
        // Does nothing for other device types.
        if (deviceType == DeviceType.SMARTREF1) {
            logger.log("Force Zero Adjustment", LogLevel.debug, "forceZeroAdjustment()", deviceType)
            analytics.logEvent(
                bundleOf(
                    "zalveza_serial" to getSerialNumber()
                ),
                "force_zero_adjust"
            )
            // Sets the stored flag before running the zero adjustment sequence.
            setCachedPropertiesFlag(true)
            readBatteryLevel()
        }
    }

    suspend fun readZeroAdjustment(): ZeroAdjustmentData {
        val characteristic = zeroAdjustmentCharacteristic ?: throw IllegalArgumentException("Zero Adjustment Characteristic not found")
        logger.log(
            "$deviceName, SmartRef | Get zero adjustment",
            LogLevel.debug,
            "SmartRef1",
            DeviceType.SMARTREF1
        )
        // Fails if decryption gives null or the payload is not exactly 8 bytes. Bytes 0 to 3 hold
        // the offset and bytes 4 to 7 the gain, the same layout writeZeroAdjustment produces.
        val decrypted = requireNotNull(decrypt(characteristic.read()))
        val decryptedBytes = decrypted.value
        require(decryptedBytes.size == 8)
        val offset = decryptedBytes.sliceArray(0..3).decodeDouble()
        val gain = decryptedBytes.sliceArray(4..7).decodeDouble()
        logger.log(
            "$deviceName, SmartRef | Received zero adjustment: Offset: $offset, Gain: $gain, decryptedBytes: $decrypted",
            LogLevel.debug,
            "SmartRef1",
            DeviceType.SMARTREF1
        )
        val zeroAdjustment = ZeroAdjustmentData(offset, gain)
        return zeroAdjustment
    }

    suspend fun startErrorNotifications(
        channelSink: ProducerScope<MeasurementEvent>,
        errorAction: suspend (SmartRefConstants.Error?) -> Unit
    ) {
        val characteristic = errorCharacteristic ?: run {
            channelSink.close(CharacteristicNotFoundException("Error Characteristic not found"))
            return
        }
        // The 5 second timeout makes the flow fail if no notification arrives within that gap, and
        // DROP_OLDEST keeps only the newest values when the collector falls behind.
        val errorNotifications = characteristic.getNotifications(bufferOverflow = BufferOverflow.DROP_OLDEST).timeout(5.seconds)
        errorJob = scope.launch {
            // Each notification is decoded by readError and passed on, null included, so a
            // notification with no matching error clears lastError.
            errorNotifications?.collect { data -> errorAction(readError(data)) }
        }
    }

    suspend fun startRawNotifications(channelSink: ProducerScope<MeasurementEvent>) {
        val characteristic = rawCharacteristic ?: run {
            channelSink.close(CharacteristicNotFoundException("Raw Characteristic not found"))
            return
        }
        // Timeout and buffering are the same as for the error notifications. A failure here ends
        // only rawJob.
        val rawValueNotification = characteristic.getNotifications(bufferOverflow = BufferOverflow.DROP_OLDEST).timeout(5.seconds)
        rawJob = scope.launch {
            // Each raw value is kept as a sample of the running measurement (RawSampleCollector).
            rawValueNotification?.collect { data -> rawDataState.value = decrypt(data); RawSampleCollector(this@SmartRefDevice, 0).processSample(data) }
        }
    }

    suspend fun startStateNotifications(channelSink: ProducerScope<MeasurementEvent>) {
        val characteristic = stateCharacteristic ?: run {
            channelSink.close(CharacteristicNotFoundException("State Characteristic not found"))
            return
        }
        val stateNotification = characteristic.getNotifications(bufferOverflow = BufferOverflow.DROP_OLDEST).timeout(5.seconds)
        // One collector is shared by all state notifications of this session, together with a
        // fresh BooleanRef.
        val measurementEnd = MeasurementCollector(this, kotlin.jvm.internal.Ref.BooleanRef(), channelSink)
        stateJob = scope.launch {
            stateNotification
                ?.catch { cause -> channelSink.close(cause) }
                ?.collect { data ->
                    isMeasuringState.value = decrypt(data)?.value?.any { it.toInt() != 0 } == true
                    // Back to idle: the samples are reported and the measurement ends (MeasurementCollector).
                    measurementEnd.emit(data)
                }
        }
    }

    suspend fun startTemperatureNotifications(channelSink: ProducerScope<MeasurementEvent>) {
        val characteristic = temperatureCharacteristic ?: run {
            channelSink.close(CharacteristicNotFoundException("Temperature Characteristic not found"))
            return
        }
        val temperatureNotification = characteristic.getNotifications(bufferOverflow = BufferOverflow.DROP_OLDEST).timeout(5.seconds)
        temperatureJob = scope.launch {
            // Same handling as the raw collector, but the processor is given index 1 instead of 0.
            temperatureNotification?.collect { data -> temperatureDataState.value = decrypt(data); RawSampleCollector(this@SmartRefDevice, 1).processSample(data) }
        }
    }

    suspend fun startWarningNotifications(
        channelSink: ProducerScope<MeasurementEvent>,
        warningAction: suspend (List<SmartRefConstants.Warning>) -> Unit
    ) {
        val characteristic = warningCharacteristic ?: run {
            channelSink.close(CharacteristicNotFoundException("Warning Characteristic not found"))
            return
        }
        val warningNotification = characteristic.getNotifications(bufferOverflow = BufferOverflow.DROP_OLDEST).timeout(5.seconds)
        warningJob = scope.launch {
            warningNotification?.collect { data ->
                readWarnings(data)?.let { warningAction(it) }
            }
        }
    }

    suspend fun sendControlCommand(command: SmartRefConstants.ControlCommand) {
        // Throws before anything is sent when discovery has not found the control point.
        val characteristic = controlPointCharacteristic ?: throw IllegalArgumentException("Device Control Point Characteristic not found")
        DeviceLog.log(
            logger,
            "SR send command bytes ".plus(Integer.toHexString(command.value)),
            LogLevel.debug,
            "SmartRef1"
        )
        // Commands are sent as a 4 byte little endian integer
        val buffer = ByteBuffer.allocate(4)
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        // For example, a command value of 0x01 goes out as bytes 01 00 00 00 before encryption.
        buffer.putInt(command.value)
        val data = buffer.array()
        characteristic.write(encrypt(ByteData(data)), WriteType.DEFAULT)
    }

    /**
     * Does nothing without an address or a stored record, and writes to the database only when the
     * value actually changes.
     */
    suspend fun setCachedPropertiesFlag(hasCleanPrismError: Boolean) {
        val currentAddress = address ?: return
        val deviceEntity = deviceDao.get(currentAddress) ?: return
        if (deviceEntity.hasCleanPrismError != hasCleanPrismError) {
            deviceEntity.hasCleanPrismError = hasCleanPrismError
            deviceDao.update(deviceEntity)
        }
    }

    suspend fun writeZeroAdjustment(zeroAdjustment: ZeroAdjustmentData) {
        val characteristic = zeroAdjustmentCharacteristic ?: throw IllegalArgumentException("Zero Adjustment Characteristic not found")
        // Both values are narrowed to Float and concatenated, offset first then gain, into the
        // 8-byte layout that readZeroAdjustment reads back.
        val offsetBytes = zeroAdjustment.offset.toFloat().encodeFloat()
        val gain = zeroAdjustment.gain
        val encoded = offsetBytes + gain.toFloat().encodeFloat()
        logger.log(
            "$deviceName, SmartRef | Set zero adjustment: Offset: ${zeroAdjustment.offset}, Gain: $gain",
            LogLevel.debug,
            "SmartRef1",
            DeviceType.SMARTREF1
        )
        characteristic.write(encrypt(ByteData(encoded)), WriteType.DEFAULT)
    }

    suspend fun readBoardSerialNumber(service: BleServiceFinder) {
        // The bytes are used as read, without decryption. A missing characteristic or a null read
        // leaves the existing nonce in place.
        val bytes = service.findFirst(SmartRefCharacteristic.boardSerialNumber)?.read()?.value
        DeviceLog.log(
            logger,
            "Read device number service board serial number: ${bytes?.toHexString()}",
            LogLevel.debug,
            "SmartRef1"
        )
        if (bytes != null) {
            nonce = bytes
        }
    }

    override suspend fun initialize() {
        // Only characteristics and the last warning and error are cleared here; checkBootloader
        // must run again before commands or notifications work.
        resetConnection()
        controlPointCharacteristic = null
        warningCharacteristic = null
        errorCharacteristic = null
        stateCharacteristic = null
        ledCharacteristic = null
        drareFenCharacteristic = null
        rawCharacteristic = null
        temperatureCharacteristic = null
        zeroAdjustmentCharacteristic = null
        lastWarning = null
        lastError = null
    }

    override suspend fun deleteDevice() {
        // The settings flag is cleared before the base class deletes the device.
        settingsStore.setUsedSmartRef(false)
        super.deleteDevice()
    }

    override suspend fun readLedIntensity(): LedIntensityEnum {
        val characteristic = ledCharacteristic ?: throw IllegalArgumentException("LED Characteristic not found")
        logger.log(
            "$deviceName, SmartRef | Get led intensity",
            LogLevel.debug,
            "SmartRef1",
            DeviceType.SMARTREF1
        )
        // Only the first decrypted byte is used, and an empty payload fails the require.
        val decryptedBytes = requireNotNull(decrypt(characteristic.read())).value
        require(decryptedBytes.isNotEmpty())
        val firstByte = decryptedBytes[0]
        val ledIntensity = ledIntensityOf(firstByte.toInt(), DeviceType.SMARTREF1)
        logger.log(
            "$deviceName, SmartRef | Received led intensity: $ledIntensity",
            LogLevel.debug,
            "SmartRef1",
            DeviceType.SMARTREF1
        )
        // The mapped intensity is also published to deviceInfoState.
        deviceInfoState.value = ledIntensity
        return ledIntensity
    }

    override suspend fun readDrareFen(): DrareFenEnum {
        val characteristic = drareFenCharacteristic ?: throw IllegalArgumentException("StandBy Time Characteristic not found")
        logger.log(
            "$deviceName, SmartRef | Get stand by time",
            LogLevel.debug,
            "SmartRef1",
            DeviceType.SMARTREF1
        )
        val decryptedBytes = requireNotNull(decrypt(characteristic.read())).value
        require(decryptedBytes.isNotEmpty())
        // The two bytes setDrareFen writes are read back as a little-endian short; a one-byte
        // payload uses that byte alone. Any value that matches no entry falls back to fiveMinutes.
        val drareFenSeconds = if (decryptedBytes.size >= 2) {
            ByteBuffer.wrap(decryptedBytes, 0, 2).order(ByteOrder.LITTLE_ENDIAN).short
        } else {
            decryptedBytes[0].toShort()
        }
        logger.log(
            "$deviceName, SmartRef | Received stand by time: $drareFenSeconds",
            LogLevel.debug,
            "SmartRef1",
            DeviceType.SMARTREF1
        )
        // Both sides are compared as Short, so a single byte is sign-extended before the comparison.
        val drareFen = DrareFenEnum.entries.firstOrNull { it.seconds.toShort() == drareFenSeconds.toShort() }
            ?: DrareFenEnum.fiveMinutes
        // The result, including the fiveMinutes fallback, is published to bootloaderState.
        bootloaderState.value = drareFen
        return drareFen
    }

    override suspend fun readDeviceInfoService(service: BleServiceFinder) {
        // The base class handling runs first. The serial number characteristic is then read raw
        // and, when present, overwrites serialNumber.
        super.readDeviceInfoService(service)
        val bytes = service.findCharacteristic(InfoType.serialNumber.uuid)?.read()?.value
        DeviceLog.log(
            logger,
            "Read device info characteristic serial number data: ${bytes?.toHexString()}",
            LogLevel.debug,
            "SmartRef1"
        )
        if (bytes != null) {
            serialNumber = bytes
        }
    }

    override fun isSettingsCapable(): Boolean {
        // Only this exact device name counts as bootloader mode.
        return deviceName == "SRv01 rev01 BL"
    }

    override suspend fun updateFirmware() {
        // Resets the device to the default offset and gain, then clears the stored flag.
        writeZeroAdjustment(ZeroAdjustmentData.DEFAULT)
        setCachedPropertiesFlag(false)
    }

    companion object {
        /**
         * Reduces a set of device warnings to the single warning that is shown to the user.
         */
        fun combineWarnings(warnings: List<SmartRefConstants.Warning>): SmartRefConstants.Warning? {
            // reduce throws on an empty list, which is why sendPacket never passes one. The
            // warnings' bits are ORed together, and each check ANDs a warning's code with that
            // result.
            val combined = warnings.map { it.bit }.reduce { acc, bit -> acc or bit }
            val hasAmbientLight = (SmartRefConstants.Warning.ambLight.code and combined) != 0
            val hasPrismDirty = (SmartRefConstants.Warning.prismDirty.code and combined) != 0
            val hasLowSample = (SmartRefConstants.Warning.lowSample.code and combined) != 0
            val hasBadFit = (SmartRefConstants.Warning.algBadFit.code and combined) != 0
            val hasNoConvergence = (combined and SmartRefConstants.Warning.algNoConv.code) != 0
            // The cases are tried in order. With all four of prismDirty, lowSample, algBadFit and
            // algNoConv set, the result is prismDirty. prismDirty with lowSample alone gives
            // lowSample. algBadFit or algNoConv without that pair gives prismDirty. ambLight is
            // chosen only when nothing else matched.
            return when {
                hasPrismDirty && hasLowSample && hasBadFit && hasNoConvergence -> SmartRefConstants.Warning.prismDirty
                hasPrismDirty && hasLowSample -> SmartRefConstants.Warning.lowSample
                hasBadFit || hasNoConvergence -> SmartRefConstants.Warning.prismDirty
                hasLowSample -> SmartRefConstants.Warning.lowSample
                hasAmbientLight -> SmartRefConstants.Warning.ambLight
                else -> null
            }
        }
    }
}
