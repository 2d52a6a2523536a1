package com.jalrezo.masterapp.bluetooth.models

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.data.dao.LogRepository
import app.api.ApiService
import app.measurement.ui.BadgeAndProgressAction
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.bluetooth.models.helpers.BluetoothDeviceFirmwareVersionResponse
import com.jalrezo.masterapp.bluetooth.models.helpers.BluetoothDeviceUuidResponse
import com.jalrezo.masterapp.bluetooth.models.helpers.CalibrationRequest
import com.jalrezo.masterapp.bluetooth.models.helpers.LedResponse
import com.jalrezo.masterapp.bluetooth.models.helpers.DrareFenResponse
import com.jalrezo.masterapp.data.model.remote.FirmwareUpdateRequest
import com.jalrezo.masterapp.data.model.remote.FirmwareUpdateResponse
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LedIntensityEnum
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.DrareFenEnum
import kotlinx.coroutines.CoroutineDispatcher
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

class SmartBaceDevice(
    settingsRepository: SettingsRepository,
    logRepository: LogRepository,
    deviceDao: DeviceLogger,
    private val calibrationRepository: DeviceLogger,
    private val firmwareApi: ApiService,
    context: Context,
    private val dispatcher: CoroutineDispatcher,
) : BaseBluetoothDevice(
    settingsRepository,
    logRepository,
    deviceDao,
    context,
) {

    companion object {

        private const val TAG = "SmartBace"

        private const val TAG_FW_UPDATE = "SmartBace FW Update"

        val SERVICE_UUID: UUID = UUID.fromString("09900000-0000-18a2-803d-e4a6eb999090")

        suspend fun startMeasurement(device: SmartBaceDevice): Any? {
            val jsonCharacteristic =
                requireNotNull(device.jsonCharacteristic) { "JSON characteristic not initialized" }

            val request = ConfigRequest(value = "meas")

            return device.sendRequest(
                action = {
                    device.jsonParser.encodeToString(ConfigRequest.serializer(), request)
                },
                decode = { json: String -> device.jsonParser.parseToJsonElement(json) },
                characteristic = jsonCharacteristic
            )
        }

        /**
         * Downloads firmware from [url] to a temporary file and returns it.
         * @throws IOException when the temp file cannot be created or written.
         */
        suspend fun downloadFirmware(device: SmartBaceDevice, url: String): File {
            device.logger.log(
                msg = "Requesting firmware file from url $url",
                level = LogLevel.debug,
                tag = TAG_FW_UPDATE,
                deviceType = DeviceType.SMARTBACE,
            )

            val firmwarePackage = File.createTempFile("firmware", null)

            val body = device.firmwareApi.download(url = url).body()
            requireNotNull(value = body)

            device.logger.log(
                msg = "Firmware size ${body.contentLength()}",
                level = LogLevel.debug,
                tag = TAG_FW_UPDATE,
                deviceType = DeviceType.SMARTBACE
            )

            body.byteStream().use { input ->
                firmwarePackage.outputStream().use { output ->
                    input.copyTo(out = output)
                }
            }

            return firmwarePackage
        }
    }

    private var jsonCharacteristic: DataFlow? = null

    private var firmwareCharacteristic: DataFlow? = null

    private var ivCharacteristic: DataFlow? = null

    private var pollJob: Job? = null

    private val calibrationState = mutableStateOf<SmartBaceCalibration?>(value = null)

    private val jsonParser = Json {
        ignoreUnknownKeys = true
        encodeDefaults = false
    }

    override suspend fun readBatteryLevel() {
    }

    override suspend fun powerOff() {
        pollJob?.cancel()
        pollJob = null
    }

    override suspend fun updateFirmware() {
        val jsonCharacteristic = requireNotNull(value = jsonCharacteristic)

        val response: GenericResponse = sendRequest(
            action = { SendRequestAction(dt = this, op = 0).invoke() },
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
        super.initialize()

        powerOff()

        jsonCharacteristic = null
        ivCharacteristic = null
        iv = ByteArray(16)
        receivedData.clear()
        readings.clear()
    }

    override suspend fun checkBootloader() {
        if (connected) return

        val peripheral = requireNotNull(value = gattConnection) { "setup() peripheral null" }

        peripheral.discoverServices().services.forEach { service ->
            if (service.uuid == SERVICE_UUID) handleService2(service = service)
            else handleService(service = service)
        }

        storeEncryptionKey()

        readDeviceInfoService()

        delay(timeMillis = pollInterval)

        saveCalibration()

        connected = true
    }

    override suspend fun readFirmwareVersion() {
    }

    override suspend fun sendPacket(
        channel: Channel<ByteData>?,
        hasEncryption: Boolean
    ) {
        pollJob = scope.launch {
            startMeasurement(device = this@SmartBaceDevice)
        }
    }

    override suspend fun readDrareFen(): DrareFenEnum {
        val jsonCharacteristic =
            requireNotNull(value = jsonCharacteristic) { "getDrareFen() jsonCharacteristic null" }

        logger.log(
            msg = "getDrareFen() called for address $address",
            level = LogLevel.debug,
            tag = TAG,
            deviceType = deviceType,
        )

        val response = sendRequest(
            action = { SendRequestAction(dt = this, op = 1).invoke() },
            decode = { json ->
                jsonParser.decodeFromString(
                    deserializer = DrareFenResponse.serializer(),
                    string = json,
                )
            },
            characteristic = jsonCharacteristic,
        )

        logger.log(
            msg = "getDrareFen() response $response",
            level = LogLevel.debug,
            tag = TAG,
            deviceType = deviceType,
        )

        val drareFen = DrareFenEnum
            .entries
            .firstOrNull { it.seconds == response.blestandby } ?: DrareFenEnum.fiveMinutes
        bootloaderState.value = drareFen
        return drareFen
    }

    override suspend fun readLedIntensity(): LedIntensityEnum {
        val jsonCharacteristic =
            requireNotNull(value = jsonCharacteristic) { "getLedIntensity() jsonCharacteristic null" }

        logger.log(
            msg = "getLedIntensity() - Requesting Led Intensity for device with address $address",
            level = LogLevel.debug,
            tag = TAG,
            deviceType = deviceType,
        )

        val response = sendRequest(
            action = { SendRequestAction(dt = this, op = 2).invoke() },
            decode = { json ->
                jsonParser.decodeFromString(
                    deserializer = LedResponse.serializer(),
                    string = json,
                )
            },
            characteristic = jsonCharacteristic,
        )

        logger.log(
            msg = "getLedIntensity() - Led Intensity response $response for device with address $address",
            level = LogLevel.debug,
            tag = TAG,
            deviceType = deviceType,
        )

        val ledIntensity = LedIntensityEnum.fromIntensity(response.int, DeviceType.SMARTBACE)
        deviceInfoState.value = ledIntensity
        return ledIntensity
    }

    override suspend fun setDrareFen(sbte: DrareFenEnum) {
        val jsonCharacteristic =
            requireNotNull(value = jsonCharacteristic) { "setDrareFen() jsonCharacteristic null" }

        val response: GenericResponse = sendRequest(
            action = { ServiceActionFunction(dt = this, sbte = sbte, op = 1).invoke() },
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
                BadgeAndProgressAction(
                    dt = this,
                    itemId = lie.intensity(type = DeviceType.SMARTBACE),
                    op = 2
                ).invoke()
            },
            decode = { json: String ->
                jsonParser.decodeFromString(deserializer = GenericResponse.serializer(), string = json)
            },
            characteristic = jsonCharacteristic,
        )

        if (!response.op) logError(response = response)
    }

    override fun getConnectionState(): Flow<DeviceLiveData> = flow {
        if (connected) {
            emit(
                DeviceLiveData(
                    lastConnectedTimestamp = System.currentTimeMillis(),
                    status = DeviceStatus.NotConnected(isUpdating = isUpdating),
                    deviceType = deviceType,
                    deviceAddress = checkNotNull(value = address),
                    readResults = calculateReadings(),
                    connectionTypes = connectionTypes,
                    cpuNumber = cpuNumber,
                    currentCalibration = calibrationState.value,
                )
            )
        } else {
            emit(
                DeviceLiveData(
                    lastConnectedTimestamp = 0L,
                    status = DeviceStatus.NotConnected(isUpdating = isUpdating),
                    deviceType = deviceType,
                    deviceAddress = checkNotNull(value = address),
                    connectionTypes = connectionTypes,
                    cpuNumber = cpuNumber,
                )
            )
        }
    }

    override val isSettingsCapable: Boolean
        get() = false

    // Collects notification chunks until the zero terminator arrives.
    private suspend fun readFullResponse(characteristic: DataFlow): ByteData {
        var response = ByteData(ByteArray(0))

        characteristic.getNotifications(bufferOverflow = BufferOverflow.DROP_OLDEST)
            .transformWhile { chunk ->
                val combined = ByteData(response.value + chunk.value)
                emit(combined)
                combined.value.none { it.toInt() == 0 }
            }
            .collect { response = it }

        return response
    }

    private suspend fun <T> decodeResponse(data: ByteData, decode: (String) -> T): T {
        var result: T
        val decrypted = requireNotNull(decrypt(data))
        val jsonString = decrypted.value
            .filter { it.toInt() != 0 }
            .toByteArray()
            .decodeToString()

        logger.log(
            msg = "Full JSON response: $jsonString",
            level = LogLevel.debug,
            tag = TAG,
            deviceType = deviceType,
        )

        try {
            result = decode(jsonString)
        } catch (e: Exception) {
            logger.log(
                msg = "Failed decoding with error: $e",
                level = LogLevel.error,
                tag = TAG,
                deviceType = deviceType,
            )

            val errorResponse = runCatching {
                jsonParser.decodeFromString(
                    GenericResponse.serializer(),
                    jsonString
                )
            }.getOrNull()

            val errorCode = errorResponse?.e
            if (errorCode != null) {
                throw BluetoothError(code = errorCode.toInt())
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
        requireNotNull(value = gattConnection) { "Peripheral not initialized" }
        val payload = action()
        logger.log(
            msg = "Sending JSON string $payload",
            level = LogLevel.debug,
            tag = TAG,
            deviceType = deviceType,
        )

        val bytes = payload.encodeToByteArray()
        val terminatedBytes = bytes + 0x0.toByte()

        val encrypted = encrypt(ByteData(terminatedBytes))

        scope.launch {
            characteristic.write(encrypted)
        }

        val response = readFullResponse(characteristic = characteristic)
        return decodeResponse(data = response, decode = decode)
    }

    override suspend fun connect(): Boolean {
        try {
            val firmwareUpdate = fetchFirmwareUpdate()

            logger.log(
                msg = "New firmware version found ${firmwareUpdate.version}",
                level = LogLevel.info,
                tag = TAG_FW_UPDATE,
                deviceType = DeviceType.SMARTBACE,
            )
        } catch (throwable: Exception) {
            logger.log(
                msg = "No firmware update found with error $throwable",
                level = LogLevel.debug,
                tag = TAG_FW_UPDATE,
                deviceType = DeviceType.SMARTBACE,
            )
            return false
        }

        return true
    }

    override suspend fun readDeviceInfoService(service: DataServiceFinder) {
        super.readDeviceInfoService(service = service)

        service.characteristics.forEach { characteristic ->
            val deviceInfoCharacteristic = DeviceInfoCharacteristic.entries.firstOrNull {
                it.uuid == characteristic.uuid
            } ?: return@forEach

            val bytes = characteristic.read()

            logger.log(
                msg = "Read device info characteristic ${deviceInfoCharacteristic.name} data bytes: ${bytes.value.toList()}",
                level = LogLevel.debug,
                tag = TAG,
                deviceType = deviceType,
            )

            when (deviceInfoCharacteristic) {
                DeviceInfoCharacteristic.serialNumber -> serialNumberBytes = bytes.value
                DeviceInfoCharacteristic.boardSerialNumber -> nonceBytes = bytes.value
            }
        }
    }

    private suspend fun handleService2(service: DataServiceFinder) {
        logger.log(
            msg = "Handle smartbace service ${service.uuid}",
            level = LogLevel.debug,
            tag = TAG,
            deviceType = deviceType,
        )

        ivCharacteristic = service[CharacteristicIds.cryptoIV.uuid]
        deriveIv()

        jsonCharacteristic = service[CharacteristicIds.json.uuid]
        firmwareCharacteristic = service[CharacteristicIds.firmware.uuid]
    }

    private suspend fun deriveIv() {
        val ivCharacteristic = requireNotNull(value = ivCharacteristic)

        val ivFrame = ivCharacteristic.read().value
        check(ivFrame.size == 20) { "IV size violation" }

        val start = ivFrame[0].mod(4) + 1
        check(start in 0..4) {
            "Offset violation: $start expected in range 0 - 4"
        }

        val ivSlice = ivFrame.sliceArray(start until start + 16)

        val digest = MessageDigest.getInstance("MD5").digest(ivSlice)

        logger.log(
            msg = "iv raw: ${ivSlice.toList()}, md5: ${digest.toList()}",
            level = LogLevel.debug,
            tag = TAG,
            deviceType = deviceType,
        )

        iv = digest
    }

    private suspend fun fetchFirmwareUpdate(): FirmwareUpdateResponse {
        logger.log(
            msg = "Reading cpu uuid",
            level = LogLevel.debug,
            tag = TAG_FW_UPDATE,
            deviceType = DeviceType.SMARTBACE,
        )
        val cpuUuid = readCpuUuid()

        logger.log(
            msg = "InstrumentId $cpuUuid",
            level = LogLevel.debug,
            tag = TAG_FW_UPDATE,
            deviceType = DeviceType.SMARTBACE,
        )

        logger.log(
            msg = "Reading firmware version",
            level = LogLevel.debug,
            tag = TAG_FW_UPDATE,
            deviceType = DeviceType.SMARTBACE,
        )

        val firmwareVersion = fetchFirmwareVersion()

        logger.log(
            msg = "Firmware version ${firmwareVersion.firmwareVersion}",
            level = LogLevel.debug,
            tag = TAG_FW_UPDATE,
            deviceType = DeviceType.SMARTBACE,
        )

        val query = FirmwareUpdateRequest(
            productId = firmwareVersion.productId,
            instrumentId = cpuUuid,
            firmwareVersion = firmwareVersion.firmwareVersion,
            allowBeta = true,
        )

        logger.log(
            msg = "Requesting firmware info $query",
            level = LogLevel.debug,
            tag = TAG_FW_UPDATE,
            deviceType = DeviceType.SMARTBACE,
        )

        val firmwareInfo = firmwareApi.getFirmwareUpdate(request = query).getOrThrow()

        logger.log(
            msg = "Firmware info: ${firmwareInfo.version}",
            level = LogLevel.debug,
            tag = TAG_FW_UPDATE,
            deviceType = DeviceType.SMARTBACE,
        )

        return firmwareInfo
    }

    private suspend fun readCpuUuid(): String {
        val jsonCharacteristic = requireNotNull(value = jsonCharacteristic)
        val address = requireNotNull(value = address)

        val query = ConfigRequest(value = "uuid")

        val response = sendRequest(
            action = { SendConfigAction(dt = this, action = query, type = 0).invoke() },
            decode = { json: String ->
                jsonParser.decodeFromString(
                    deserializer = BluetoothDeviceUuidResponse.serializer(),
                    string = json
                )
            },
            characteristic = jsonCharacteristic,
        ) as BluetoothDeviceUuidResponse

        deviceDao.get(address = address)?.let { device ->
            device.cpuUuid = response.uuid
            deviceDao.upsert(item = device)
        }

        return response.uuid
    }

    private suspend fun fetchFirmwareVersion(): BluetoothDeviceFirmwareVersionResponse {
        val jsonCharacteristic = requireNotNull(value = jsonCharacteristic)

        val query = ConfigRequest(value = "fwver")

        val response = sendRequest(
            action = { SendConfigAction(dt = this, action = query, type = 1).invoke() },
            decode = { json: String ->
                jsonParser.decodeFromString(
                    deserializer = BluetoothDeviceFirmwareVersionResponse.serializer(),
                    string = json
                )
            },
            characteristic = jsonCharacteristic,
        ) as BluetoothDeviceFirmwareVersionResponse

        firmwareRevision = response.firmwareVersion

        return response
    }

    private suspend fun requestCalibration(): SmartBaceCalibration {
        val jsonCharacteristic = requireNotNull(value = jsonCharacteristic)

        val request = CalibrationRequest(value = "rcalib")

        return sendRequest(
            action = { SendCalibrationAction(action = request, type = 0).invoke() },
            decode = { json: String ->
                Json.decodeFromString(
                    deserializer = SmartBaceCalibration.serializer(),
                    string = json
                )
            },
            characteristic = jsonCharacteristic,
        )
    }

    private suspend fun writeCalibration(calibration: SmartBaceCalibration) {
        val jsonCharacteristic = requireNotNull(value = jsonCharacteristic)

        val calibrationValue = Json.encodeToString(
            serializer = SmartBaceCalibration.serializer(),
            value = calibration
        )

        val action = CalibrationRequest(
            value = "wcalib",
            calib = calibrationValue
        )

        val data = sendRequest(
            action = { SendCalibrationAction(action = action, type = 1).invoke() },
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

    private fun logError(response: GenericResponse) {
        val errorCode = response.e

        val log = errorCode?.let {
            DeviceLog.fromCode(code = it.toInt())
        }

        val message = "Received error $log"

        logger.log(
            msg = message,
            level = LogLevel.error,
            tag = TAG,
            deviceType = deviceType,
        )

        throw log ?: BluetoothErrorCode.Unknown
    }

    private suspend fun saveCalibration() {
        runCatching {
            val macAddress = address ?: return

            val calibrationDto = requestCalibration()

            calibrationState.value = calibrationDto

            val jsonEncoder = Json(from = jsonParser) {
                encodeDefaults = true
            }

            val loadedDevice = deviceDao.get(address = macAddress) ?: return

            if (calibrationRepository.getByDate(calibrationDto.date) == null) {
                calibrationRepository.insert(
                    CalibrationEntity(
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
