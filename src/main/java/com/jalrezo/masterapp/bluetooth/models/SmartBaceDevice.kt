/*
 * Drives a SmartBace device over Bluetooth LE by exchanging encrypted, zero-terminated JSON
 * commands on one characteristic and reading the replies from its notifications. checkBootloader
 * must run first: it sets jsonCharacteristic and derives iv from the IV characteristic, and only
 * then can any request method work. After that it loads the device's calibration and stores it
 * locally. Firmware handling asks the remote API for an update using the CPU uuid and firmware
 * version, downloads the file and hands it to SmartBaceFirmwareSender. initialize clears the
 * connection state, so the next checkBootloader rebuilds it.
 */
package com.jalrezo.masterapp.bluetooth.models

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.data.dao.LogRepository
import app.api.ApiService
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.bluetooth.models.helpers.BluetoothDeviceFirmwareVersionResponse
import com.jalrezo.masterapp.bluetooth.models.helpers.BluetoothDeviceUuidResponse
import com.jalrezo.masterapp.bluetooth.models.helpers.CalibrationRequest
import com.jalrezo.masterapp.bluetooth.models.helpers.LedResponse
import com.jalrezo.masterapp.bluetooth.models.helpers.DrareFenRequest
import com.jalrezo.masterapp.bluetooth.models.helpers.DrareFenResponse
import com.jalrezo.masterapp.bluetooth.models.helpers.LedRequest
import database.CalibrationDao
import database.DeviceDao
import app.brewing.project.LocalSmartBaceCalibration
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.channelFlow
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic as DataFlow
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattService as DataServiceFinder
import no.nordicsemi.android.kotlin.ble.core.data.BleWriteType
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray as ByteData
import com.jalrezo.masterapp.data.model.remote.FirmwareUpdateRequest
import com.jalrezo.masterapp.data.model.remote.FirmwareUpdateResponse
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LedIntensityEnum
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.DrareFenEnum
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import java.io.File
import java.security.MessageDigest
import java.util.UUID

/**
 * SmartBace implementation of BaseBluetoothDevice. Every command goes through sendRequest and
 * decodeResponse, and jsonCharacteristic must be non-null first, or each public method fails in
 * requireNotNull with an IllegalArgumentException.
 */
class SmartBaceDevice(
    settingsRepository: SettingsRepository,
    logRepository: LogRepository,
    deviceDao: DeviceDao,
    private val calibrationRepository: CalibrationDao,
    private val firmwareApi: ApiService,
    context: Context,
    val dispatcher: CoroutineDispatcher,
) : BaseBluetoothDevice(
    settingsRepository,
    logRepository,
    deviceDao,
    context,
) {

    /**
     * Helpers that take the device explicitly, so they can use its private sendRequest and
     * firmwareApi from outside an instance.
     */
    companion object {

        private const val TAG = "SmartBace"

        private const val TAG_FW_UPDATE = "SmartBace FW Update"

        /**
         * checkBootloader sends the service with this uuid to handleService2; every other
         * discovered service goes to handleService.
         */
        val SERVICE_UUID: UUID = UUID.fromString("09900000-0000-18a2-803d-e4a6eb999090")

        /**
         * Sends the "meas" op and decodes the reply as a SmartBaceMeasurement. A reply that fails
         * to decode but carries an error code surfaces as a BluetoothError from decodeResponse.
         */
        suspend fun startMeasurement(device: SmartBaceDevice): SmartBaceMeasurement {
            val jsonCharacteristic =
                requireNotNull(device.jsonCharacteristic) { "JSON characteristic not initialized" }

            val request = ConfigRequest(op = "meas")

            return device.sendRequest(
                action = {
                    device.jsonParser.encodeToString(ConfigRequest.serializer(), request)
                },
                decode = { json: String -> device.jsonParser.decodeFromString(SmartBaceMeasurement.serializer(), json) },
                characteristic = jsonCharacteristic
            )
        }

        /**
         * Downloads firmware from [url] to a temporary file and returns it.
         * @throws IOException when the temp file cannot be created or written.
         */
        suspend fun downloadFirmware(device: SmartBaceDevice, url: String): File {
            // The temp file is created before the download, so a failed request or a null body
            // throws after the file already exists.
            device.logger.log(
                message = "Requesting firmware file from url $url",
                level = LogLevel.debug,
                module = TAG_FW_UPDATE,
                type = DeviceType.SMARTBACE,
            )

            val firmwarePackage = File.createTempFile("firmware", null)

            val body = device.firmwareApi.download(url = url).body()
            requireNotNull(value = body)

            device.logger.log(
                message = "Firmware size ${body.contentLength()}",
                level = LogLevel.debug,
                module = TAG_FW_UPDATE,
                type = DeviceType.SMARTBACE
            )

            // Streams the body to disk instead of buffering it, and use closes both the input and
            // the output stream even if the copy throws.
            body.byteStream().use { input ->
                firmwarePackage.outputStream().use { output ->
                    input.copyTo(out = output)
                }
            }

            return firmwarePackage
        }
    }

    /**
     * Set by handleService2 and cleared by initialize. Every JSON command is written to it, and
     * its notifications carry the replies.
     */
    private var jsonCharacteristic: DataFlow? = null

    /**
     * Set in handleService2 and, unlike the other characteristics, not cleared by initialize.
     */
    var firmwareCharacteristic: DataFlow? = null

    /**
     * Read once by deriveIv to build the encryption iv.
     */
    private var ivCharacteristic: DataFlow? = null

    /**
     * Held so that powerOff can cancel a measurement that sendPacket launched.
     */
    private var pollJob: Job? = null

    /**
     * Compose state holding the last calibration read by saveCalibration. It stays null until a
     * read succeeds.
     */
    private val calibrationState = mutableStateOf<SmartBaceCalibration?>(value = null)

    /**
     * ignoreUnknownKeys lets replies carry fields the response classes don't declare. With
     * encodeDefaults off, request fields left at their defaults are left out, so DrareFenRequest()
     * and DrareFenRequest(p1 = …) send different payloads.
     */
    val jsonParser = Json {
        ignoreUnknownKeys = true
        encodeDefaults = false
    }

    override suspend fun readBatteryLevel() {
    }

    override suspend fun powerOff() {
        // Cancelling stops a pending measurement request. It does not send anything to the device.
        pollJob?.cancel()
        pollJob = null
    }

    override suspend fun updateFirmware() {
        val jsonCharacteristic = requireNotNull(value = jsonCharacteristic)

        // Sends the "freset" op. A reply with op false makes logError throw, so initialize only
        // runs after a successful reply.
        val response: GenericResponse = sendRequest(
            action = { jsonParser.encodeToString(ConfigRequest.serializer(), ConfigRequest("freset")) },
            decode = { json: String ->
                jsonParser.decodeFromString<GenericResponse>(
                    deserializer = GenericResponse.serializer(),
                    string = json
                )
            },
            characteristic = jsonCharacteristic,
        )

        if (!response.op) logError(response = response)
        else initialize()
    }

    override suspend fun initialize() {
        // initialize is also called after a successful updateFirmware, which clears the
        // characteristics and iv there too.
        resetConnection()

        powerOff()

        // Nulling these makes every request method fail until checkBootloader runs again and
        // rediscovers the services.
        jsonCharacteristic = null
        ivCharacteristic = null
        iv = ByteArray(16)
        clearSamples()
    }

    override suspend fun checkBootloader() {
        // Returns at once on a second call, so services are discovered and calibration is read
        // only once per connection.
        if (connected) return

        val peripheral = requireNotNull(value = gattConnection) { "setup() peripheral null" }

        // handleService2 must run before saveCalibration, because it sets jsonCharacteristic and
        // iv, which requestCalibration needs.
        peripheral.discoverServices().services.forEach { service ->
            if (service.uuid == SERVICE_UUID) handleService2(service = service)
            else handleService(service = service)
        }

        storeEncryptionKey()

        updateDeviceRecord()

        // Waits one pollInterval before the first calibration request.
        delay(pollInterval)

        // saveCalibration swallows its own failures, so a failed calibration read still ends with
        // connected set to true.
        saveCalibration()

        connected = true
    }

    override suspend fun readFirmwareVersion() {
    }

    override suspend fun sendPacket(
        channel: ProducerScope<MeasurementEvent>,
        useAllSamples: Boolean
    ) {
        // Launched in the device scope and stored in pollJob so powerOff can cancel it. Each call
        // runs a single measurement and sends one event.
        pollJob = scope.launch {
            val measurement = startMeasurement(device = this@SmartBaceDevice)
            // trySend doesn't suspend, so if the channel can't take the event right away it is not
            // delivered.
            channel.trySend(MeasurementEvent.MeasurementValueEvent(MeasurementValues(measurement.ph, measurement.temperature)))
        }
    }

    override suspend fun readDrareFen(): DrareFenEnum {
        val jsonCharacteristic =
            requireNotNull(value = jsonCharacteristic) { "getDrareFen() jsonCharacteristic null" }

        logger.log(
            message = "getDrareFen() called for address $address",
            level = LogLevel.debug,
            module = TAG,
            type = deviceType,
        )

        val response = sendRequest(
            action = { jsonParser.encodeToString(DrareFenRequest.serializer(), DrareFenRequest()) },
            decode = { json ->
                jsonParser.decodeFromString(
                    deserializer = DrareFenResponse.serializer(),
                    string = json,
                )
            },
            characteristic = jsonCharacteristic,
        )

        logger.log(
            message = "getDrareFen() response $response",
            level = LogLevel.debug,
            module = TAG,
            type = deviceType,
        )

        // Picks the entry whose seconds equals the reported blestandby. Any value with no matching
        // entry, such as one no entry uses, falls back to fiveMinutes.
        val drareFen = DrareFenEnum
            .entries
            .firstOrNull { it.seconds == response.blestandby } ?: DrareFenEnum.fiveMinutes
        // Publishes the value to state as well as returning it, so observers see the device's
        // current setting.
        bootloaderState.value = drareFen
        return drareFen
    }

    override suspend fun readLedIntensity(): LedIntensityEnum {
        val jsonCharacteristic =
            requireNotNull(value = jsonCharacteristic) { "getLedIntensity() jsonCharacteristic null" }

        logger.log(
            message = "getLedIntensity() - Requesting Led Intensity for device with address $address",
            level = LogLevel.debug,
            module = TAG,
            type = deviceType,
        )

        val response = sendRequest(
            action = { jsonParser.encodeToString(LedRequest.serializer(), LedRequest()) },
            decode = { json ->
                jsonParser.decodeFromString(
                    deserializer = LedResponse.serializer(),
                    string = json,
                )
            },
            characteristic = jsonCharacteristic,
        )

        logger.log(
            message = "getLedIntensity() - Led Intensity response $response for device with address $address",
            level = LogLevel.debug,
            module = TAG,
            type = deviceType,
        )

        // ledIntensityOf turns the raw int into an enum for this device type. The result is also
        // published to deviceInfoState.
        val ledIntensity = ledIntensityOf(response.int, DeviceType.SMARTBACE)
        deviceInfoState.value = ledIntensity
        return ledIntensity
    }

    override suspend fun setDrareFen(sbte: DrareFenEnum) {
        val jsonCharacteristic =
            requireNotNull(value = jsonCharacteristic) { "setDrareFen() jsonCharacteristic null" }

        val response: GenericResponse = sendRequest(
            action = { jsonParser.encodeToString(DrareFenRequest.serializer(), DrareFenRequest(p1 = sbte.seconds)) },
            decode = { json: String ->
                jsonParser.decodeFromString<GenericResponse>(
                    deserializer = GenericResponse.serializer(),
                    string = json
                )
            },
            characteristic = jsonCharacteristic,
        )
        if (!response.op) logError(response = response)
    }

    override suspend fun setLedIntensity(lie: LedIntensityEnum) {
        val jsonCharacteristic =
            requireNotNull(value = jsonCharacteristic) { "setLedIntensity() jsonCharacteristic null" }

        val response: GenericResponse = sendRequest(
            action = {
                jsonParser.encodeToString(LedRequest.serializer(), LedRequest(p1 = lie.intensity(DeviceType.SMARTBACE)))
            },
            decode = { json: String ->
                jsonParser.decodeFromString(deserializer = GenericResponse.serializer(), string = json)
            },
            characteristic = jsonCharacteristic,
        )

        if (!response.op) logError(response = response)
    }

    /** Fetches the newest firmware, downloads it and sends it to the device, reporting progress in percent. */
    override fun getConnectionState(): Flow<Int> = channelFlow {
        // Each step runs in order, and any exception, such as a failed update query or download,
        // fails the flow before any progress is emitted.
        val firmwareUpdate = fetchFirmwareUpdate()
        val firmwareFile = downloadFirmware(device = this@SmartBaceDevice, url = firmwareUpdate.url)
        // The sender gets this flow's producer scope, through which the Int values reach
        // collectors.
        SmartBaceFirmwareSender.send(this@SmartBaceDevice, firmwareFile, this)
    }

    override fun isSettingsCapable(): Boolean = false

    // Collects notification chunks until the zero terminator arrives.
    private suspend fun readFullResponse(characteristic: DataFlow): ByteData {
        // Starts empty. If notifications end before a zero byte arrives, whatever was gathered so
        // far is returned.
        var response = ByteData(ByteArray(0))

        // DROP_OLDEST keeps the notification buffer from suspending the BLE layer, at the cost of
        // losing the oldest chunks if collection falls behind.
        characteristic.getNotifications(bufferOverflow = BufferOverflow.DROP_OLDEST)
            .transformWhile { chunk ->
                val combined = ByteData(response.value + chunk.value)
                emit(combined)
                // Keeps collecting while the joined bytes have no zero. For example, chunks [5, 7]
                // and [9, 0] give [5, 7], then [5, 7, 9, 0], and collecting stops.
                combined.value.none { it.toInt() == 0 }
            }
            .collect { response = it }

        return response
    }

    private suspend fun <T> decodeResponse(data: ByteData, decode: (String) -> T): T {
        var result: T
        // decrypt may return null, and requireNotNull turns that into an IllegalArgumentException.
        val decrypted = requireNotNull(decrypt(data))
        val jsonString = decrypted.value
            .filter { it.toInt() != 0 }
            .toByteArray()
            .decodeToString()

        logger.log(
            message = "Full JSON response: $jsonString",
            level = LogLevel.debug,
            module = TAG,
            type = deviceType,
        )

        try {
            result = decode(jsonString)
        } catch (e: Exception) {
            logger.log(
                message = "Failed decoding with error: $e",
                level = LogLevel.error,
                module = TAG,
                type = deviceType,
            )

            // A reply that fails to decode as the expected type may be an error object. The second
            // decode is wrapped in runCatching so that its own failure doesn't hide the first one.
            val errorResponse = runCatching {
                jsonParser.decodeFromString(
                    GenericResponse.serializer(),
                    jsonString
                )
            }.getOrNull()

            val errorCode = errorResponse?.e
            // An error code becomes a BluetoothError. Without one, the original decode exception
            // is rethrown unchanged.
            if (errorCode != null) {
                throw BluetoothError(errorCode.toInt())
            }
            throw e
        }

        return result
    }

    private suspend fun <T> sendRequest(
        action: () -> String,
        decode: (String) -> T,
        characteristic: DataFlow
    ): T {
        // Only checks that a connection exists. The characteristic itself is checked by each
        // caller.
        requireNotNull(value = gattConnection) { "Peripheral not initialized" }
        val payload = action()
        logger.log(
            message = "Sending JSON string $payload",
            level = LogLevel.debug,
            module = TAG,
            type = deviceType,
        )

        val bytes = payload.encodeToByteArray()
        // Appends the zero byte the device uses as the end of a message. readFullResponse waits
        // for the same marker in replies.
        val terminatedBytes = bytes + 0x0.toByte()

        val encrypted = encrypt(ByteData(terminatedBytes))

        // coroutineScope ties the reader to the write, so a failure in either cancels the other
        // and the error reaches the caller.
        val response = coroutineScope {
            // UNDISPATCHED runs readFullResponse up to its first suspension before the write, so
            // the notification subscription exists before a fast reply could arrive.
            val pending = async(start = CoroutineStart.UNDISPATCHED) {
                readFullResponse(characteristic = characteristic)
            }
            characteristic.write(encrypted, BleWriteType.DEFAULT)
            pending.await()
        }
        return decodeResponse(data = response, decode = decode)
    }

    override suspend fun connect(): Boolean {
        // Reports true only when a firmware update query succeeds. Any exception, including having
        // no characteristic yet, is logged at debug level and gives false.
        try {
            val firmwareUpdate = fetchFirmwareUpdate()

            logger.log(
                message = "New firmware version found ${firmwareUpdate.version}",
                level = LogLevel.info,
                module = TAG_FW_UPDATE,
                type = DeviceType.SMARTBACE,
            )
        } catch (throwable: Exception) {
            logger.log(
                message = "No firmware update found with error $throwable",
                level = LogLevel.debug,
                module = TAG_FW_UPDATE,
                type = DeviceType.SMARTBACE,
            )
            return false
        }

        return true
    }

    override suspend fun readDeviceInfoService(service: DataServiceFinder) {
        // The base class reads the standard fields first. This override only adds the two
        // characteristics it knows.
        super.readDeviceInfoService(service = service)

        service.characteristics.forEach { characteristic ->
            val deviceInfoCharacteristic = DeviceInfoCharacteristic.entries.firstOrNull {
                it.uuid == characteristic.uuid
            } ?: return@forEach

            val bytes = characteristic.read()

            logger.log(
                message = "Read device info characteristic ${deviceInfoCharacteristic.name} data bytes: ${bytes.value.toList()}",
                level = LogLevel.debug,
                module = TAG,
                type = deviceType,
            )

            when (deviceInfoCharacteristic) {
                DeviceInfoCharacteristic.serialNumber -> serialNumber = bytes.value
                // The board serial number bytes are stored as nonce.
                DeviceInfoCharacteristic.boardSerialNumber -> nonce = bytes.value
            }
        }
    }

    private suspend fun handleService2(service: DataServiceFinder) {
        logger.log(
            message = "Handle smartbace service ${service.uuid}",
            level = LogLevel.debug,
            module = TAG,
            type = deviceType,
        )

        // The iv is derived before jsonCharacteristic is set. findCharacteristic may return null
        // for a missing characteristic, which makes deriveIv fail in requireNotNull.
        ivCharacteristic = service.findCharacteristic(CharacteristicIds.cryptoIV.uuid)
        deriveIv()

        jsonCharacteristic = service.findCharacteristic(CharacteristicIds.json.uuid)
        firmwareCharacteristic = service.findCharacteristic(CharacteristicIds.firmware.uuid)
    }

    private suspend fun deriveIv() {
        val ivCharacteristic = requireNotNull(value = ivCharacteristic)

        val ivFrame = ivCharacteristic.read().value
        // The frame must be exactly 20 bytes so that any offset from 1 to 4 leaves room for a
        // 16-byte slice. The last slice ends at index 19.
        check(ivFrame.size == 20) { "IV size violation" }

        // Byte.mod(4) is never negative, so start is always in 1..4. For example, a first byte of
        // -3 gives (-3).mod(4) = 1 and start = 2, so bytes 2 through 17 are sliced.
        val start = ivFrame[0].mod(4) + 1
        check(start in 0..4) {
            "Offset violation: $start expected in range 0 - 4"
        }

        val ivSlice = ivFrame.sliceArray(start until start + 16)

        // MD5 always yields 16 bytes, so the iv keeps the same length as the ByteArray(16) set in
        // initialize.
        val digest = MessageDigest.getInstance("MD5").digest(ivSlice)

        logger.log(
            message = "iv raw: ${ivSlice.toList()}, md5: ${digest.toList()}",
            level = LogLevel.debug,
            module = TAG,
            type = deviceType,
        )

        iv = digest
    }

    private suspend fun fetchFirmwareUpdate(): FirmwareUpdateResponse {
        logger.log(
            message = "Reading cpu uuid",
            level = LogLevel.debug,
            module = TAG_FW_UPDATE,
            type = DeviceType.SMARTBACE,
        )
        // Reads the CPU uuid before the firmware version. Both are JSON requests, so
        // jsonCharacteristic and iv must already be set.
        val cpuUuid = readCpuUuid()

        logger.log(
            message = "InstrumentId $cpuUuid",
            level = LogLevel.debug,
            module = TAG_FW_UPDATE,
            type = DeviceType.SMARTBACE,
        )

        logger.log(
            message = "Reading firmware version",
            level = LogLevel.debug,
            module = TAG_FW_UPDATE,
            type = DeviceType.SMARTBACE,
        )

        val firmwareVersion = fetchFirmwareVersion()

        logger.log(
            message = "Firmware version ${firmwareVersion.firmwareVersion}",
            level = LogLevel.debug,
            module = TAG_FW_UPDATE,
            type = DeviceType.SMARTBACE,
        )

        // includePreRelease is always true, so the API may offer pre-release firmware.
        val query = FirmwareUpdateRequest(
            product = firmwareVersion.productId,
            instrumentId = cpuUuid,
            currentVersion = firmwareVersion.firmwareVersion,
            includePreRelease = true,
        )

        logger.log(
            message = "Requesting firmware info $query",
            level = LogLevel.debug,
            module = TAG_FW_UPDATE,
            type = DeviceType.SMARTBACE,
        )

        // getOrThrow turns a failed API result into an exception. connect catches it, and
        // getConnectionState lets it fail the flow.
        val firmwareInfo = firmwareApi.getFirmwareUpdate(request = query).getOrThrow()

        logger.log(
            message = "Firmware info: ${firmwareInfo.version}",
            level = LogLevel.debug,
            module = TAG_FW_UPDATE,
            type = DeviceType.SMARTBACE,
        )

        return firmwareInfo
    }

    suspend fun readCpuUuid(): String {
        val jsonCharacteristic = requireNotNull(value = jsonCharacteristic)
        // Also requires a known address, even though the device record update below is optional.
        val address = requireNotNull(value = address)

        val query = ConfigRequest(op = "uuid")

        val response = sendRequest(
            action = { jsonParser.encodeToString(ConfigRequest.serializer(), query) },
            decode = { json: String ->
                jsonParser.decodeFromString(
                    deserializer = BluetoothDeviceUuidResponse.serializer(),
                    string = json
                )
            },
            characteristic = jsonCharacteristic,
        ) as BluetoothDeviceUuidResponse

        // Stores the uuid on the saved device only if a record exists for this address. Without
        // one, the uuid is still returned.
        deviceDao.get(address = address)?.let { device ->
            device.cpuUuid = response.uuid
            deviceDao.upsert(device)
        }

        return response.uuid
    }

    private suspend fun fetchFirmwareVersion(): BluetoothDeviceFirmwareVersionResponse {
        val jsonCharacteristic = requireNotNull(value = jsonCharacteristic)

        val query = ConfigRequest(op = "fwver")

        val response = sendRequest(
            action = { jsonParser.encodeToString(ConfigRequest.serializer(), query) },
            decode = { json: String ->
                jsonParser.decodeFromString(
                    deserializer = BluetoothDeviceFirmwareVersionResponse.serializer(),
                    string = json
                )
            },
            characteristic = jsonCharacteristic,
        ) as BluetoothDeviceFirmwareVersionResponse

        // Also records the reported version in firmwareRevision as a side effect.
        firmwareRevision = response.firmwareVersion

        return response
    }

    suspend fun requestCalibration(): SmartBaceCalibration {
        val jsonCharacteristic = requireNotNull(value = jsonCharacteristic)

        val request = CalibrationRequest(op = "rcalib")

        // Uses the default Json instance, not jsonParser. Unknown keys in the reply therefore make
        // decoding fail, and default values are encoded.
        return sendRequest(
            action = { Json.encodeToString(CalibrationRequest.serializer(), request) },
            decode = { json: String ->
                Json.decodeFromString(
                    deserializer = SmartBaceCalibration.serializer(),
                    string = json
                )
            },
            characteristic = jsonCharacteristic,
        )
    }

    suspend fun writeCalibration(calibration: SmartBaceCalibration) {
        val jsonCharacteristic = requireNotNull(value = jsonCharacteristic)

        // The calibration is serialized to a string first and sent as the p1 text, so it travels
        // as JSON nested inside the request JSON.
        val calibrationValue = Json.encodeToString(
            serializer = SmartBaceCalibration.serializer(),
            value = calibration
        )

        val action = CalibrationRequest(
            op = "wcalib",
            p1 = calibrationValue
        )

        val data = sendRequest(
            action = { Json.encodeToString(CalibrationRequest.serializer(), action) },
            decode = { json: String ->
                jsonParser.decodeFromString(
                    deserializer = GenericResponse.serializer(),
                    string = json
                )
            },
            characteristic = jsonCharacteristic,
        ) as GenericResponse

        if (!data.op) logError(data)
    }

    /**
     * Always throws: the DeviceLog for the error code, or BluetoothError(-1) when the reply has no
     * code. Callers rely on this to abort after op false.
     */
    private fun logError(response: GenericResponse) {
        val errorCode = response.e

        val log = errorCode?.let {
            DeviceLog.fromCode(code = it.toInt())
        }

        val message = "Received error $log"

        logger.log(
            message = message,
            level = LogLevel.error,
            module = TAG,
            type = deviceType,
        )

        throw log ?: BluetoothError(-1)
    }

    private suspend fun saveCalibration() {
        // runCatching discards every failure, so a failed read or database error leaves
        // calibrationState and the database unchanged without reporting anything.
        runCatching {
            // This return is inside an inline lambda, so it leaves saveCalibration itself when
            // there is no address.
            val macAddress = address ?: return

            val calibrationDto = requestCalibration()

            // The state is set before the device lookup, so it updates even when no device record
            // exists and nothing is stored.
            calibrationState.value = calibrationDto

            // A copy of jsonParser with encodeDefaults turned on, so the stored JSON holds every
            // field, defaults included.
            val jsonEncoder = Json(from = jsonParser) {
                encodeDefaults = true
            }

            val loadedDevice = deviceDao.get(address = macAddress) ?: return

            // Calibrations are keyed by date. A reading whose date is already stored is not
            // inserted again, so reconnecting doesn't create duplicates.
            if (calibrationRepository.getByDate(calibrationDto.date) == null) {
                calibrationRepository.insert(
                    LocalSmartBaceCalibration(
                        calibrationDto.date,
                        jsonEncoder.encodeToString(SmartBaceCalibration.serializer(), calibrationDto),
                        loadedDevice.address,
                        null,
                    )
                )
            }
        }
    }
}
