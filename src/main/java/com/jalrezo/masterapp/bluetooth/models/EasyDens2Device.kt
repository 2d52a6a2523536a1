/*
 * Drives a Bluetooth LE density meter through an encrypted request and reply channel, on top of
 * BaseMeasurementDevice. checkBootloader discovers the services and wires the density,
 * temperature, request and reply characteristics. Until it has run, the two RPC characteristics
 * are null and every command fails. Commands go out through writeBytes, which encrypts and frames
 * them. readResponse listens on the reply characteristic, sends the request and decrypts the
 * single notification that comes back. Several overrides map onto device commands:
 * readBatteryLevel runs a zero adjustment against water, readFirmwareVersion starts measuring, and
 * updateFirmware resets the device to factory settings.
 */
package com.jalrezo.masterapp.bluetooth.models

import android.content.Context
import app.data.dao.LogRepository
import app.settings3.SettingsRepository
import com.jalrezo.library.methods.`MethodsWrapper$Helpers$Density` as Density
import com.jalrezo.masterapp.bluetooth.throwables.DeviceFirmwareException
import com.jalrezo.masterapp.bluetooth.throwables.DeviceInBootloaderException
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LedIntensityEnum
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.DrareFenEnum
import com.jalrezo.masterapp.error.ED2ErrorCodes.Firmware
import com.jalrezo.masterapp.error.ED2ErrorCodes.ResetToFactory
import com.jalrezo.masterapp.error.ED2ErrorCodes.ZeroAdjustment
import crypto.encryptWith
import database.DeviceDao
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic as DataFlow
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattService as GattService
import no.nordicsemi.android.kotlin.ble.core.data.BleWriteType as ResponseType
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray as ByteData
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withTimeoutOrNull

class EasyDens2Device(
    settingsStore: SettingsRepository,
    logger: LogRepository,
    deviceDao: DeviceDao,
    context: Context
) : BaseMeasurementDevice(settingsStore, logger, deviceDao, context) {

    /**
     * Both RPC characteristics stay null until checkBootloader finds them in a matching service,
     * and initialize sets them back to null.
     */
    var rpcResponseCharacteristic: DataFlow? = null
    var rpcRequestCharacteristic: DataFlow? = null

    /**
     * Sends a request and returns the decrypted reply. Callers read a status byte at index 1 and
     * data from index 2 onward. There is no timeout, so this suspends until a notification
     * arrives. It throws IllegalArgumentException when the reply decrypts to null or to nothing.
     */
    suspend fun readResponse(bytes: ByteArray): ByteArray {
        requireNotNull(rpcResponseCharacteristic) { "rpcResponseCharacteristic null in $TAG" }
        val response = rpcResponseCharacteristic!!.getNotifications(bufferOverflow = BufferOverflow.SUSPEND)
            .take(1)
        // The reply is listened for before the request goes out: the device answers at once, and a
        // reply that comes before the listener is lost.
        val data = coroutineScope {
            // UNDISPATCHED runs the collector until its first suspension, so the subscription
            // already exists when writeBytes runs.
            val reply = async(start = CoroutineStart.UNDISPATCHED) { response.first() }
            writeBytes(bytes)
            reply.await()
        }
        // The first two bytes of the reply are not part of the encrypted payload
        val decryptedBytes = decrypt(ByteData(data.value.drop(2).toByteArray()))
            ?: throw IllegalArgumentException("Decrypted bytes null in $TAG")

        if (decryptedBytes.value.isEmpty()) {
            throw IllegalArgumentException("Decrypted bytes empty in $TAG")
        }
        return decryptedBytes.value
    }

    /**
     * Also used as the settle delay in checkBootloader before the device is marked connected.
     */
    override val pollInterval: Duration
        get() = 100.milliseconds

    /**
     * Does nothing when already connected. A device named "EasyUpdate" counts as in bootloader and
     * raises DeviceInBootloaderException instead of being set up.
     */
    override suspend fun checkBootloader() {
        if (gattConnection == null) {
            throw IllegalArgumentException("Peripheral null in $TAG")
        } else if (connected.not()) {
            if (isSettingsCapable()) {
                throw DeviceInBootloaderException()
            } else {
                gattConnection!!.discoverServices().services.let { services ->
                    services.forEach { service ->
                        logger.log("ED2 found service ${service.uuid}", LogLevel.debug, TAG, deviceType)
                        // Services with either UUID supply the four device characteristics. Each
                        // is taken from the first of its candidate UUIDs that the service has, or
                        // left null. Every other service goes to the base class.
                        if (service.uuid == UUID.fromString("41500000-D3D9-11E4-B7A4-0002A5D5C51B")
                            || service.uuid == UUID.fromString("41500000-D278-11EB-B8BC-0242AC130003")
                        ) {
                            rawCharacteristic = EasyDens2Characteristic.density.uuids
                                .firstNotNullOfOrNull { service.findCharacteristic(it) }
                            temperatureCharacteristic = EasyDens2Characteristic.temperature.uuids
                                .firstNotNullOfOrNull { service.findCharacteristic(it) }
                            rpcRequestCharacteristic = EasyDens2Characteristic.rpcRequest.uuids
                                .firstNotNullOfOrNull { service.findCharacteristic(it) }
                            rpcResponseCharacteristic = EasyDens2Characteristic.rpcReply.uuids
                                .firstNotNullOfOrNull { service.findCharacteristic(it) }
                        } else {
                            handleService(service)
                        }
                    }

                    // connected is set only after the record and settings are updated and one poll
                    // interval has passed.
                    updateDeviceRecord()
                    settingsStore.setUsedEasyDensGenTwo(true)
                    delay(pollInterval)
                    connected = true
                }
            }
        }
    }

    /**
     * Calibrates against water: stops and clears samples, reads the current offset, then measures
     * again and averages the last ten density and temperature readings. The correction is expected
     * water density minus measured density. For example, with an expected 0.9982 and a measured
     * 0.9990 the correction is -0.0008; that is under 0.005, so it is written.
     */
    override suspend fun readBatteryLevel() {
        powerOff()
        clearSamples()
        val beginZeroAdjustment = getZeroAdjustment()
        val measuredValues = readMeasurements()
        // Every collected item must be a MeasurementValues, or the cast throws.
        val measuredDensities =
            measuredValues.map { it as MeasurementValues }.mapNotNull { it.raw }.takeLast(NUMBER_OF_AVERAGING_MEASUREMENTS)
        val measuredTemperatures = measuredValues.map { it as MeasurementValues }.mapNotNull { it.temperature }.takeLast(
            NUMBER_OF_AVERAGING_MEASUREMENTS)

        require(measuredDensities.size == measuredTemperatures.size)

        // With no samples, both averages are NaN. abs(NaN) < limit is false, so the
        // offset-out-of-limit error is thrown.
        val averageDensity = measuredDensities.average()
        val averageTemperature = measuredTemperatures.average()

        val expectedDensity = Density.densityOfWaterAtTemperature(averageTemperature)
        val offSet = expectedDensity - averageDensity
        clearSamples()

        if (abs(offSet) < MAX_OFFSET_CORRECTION_DIFFERENCE) {
            // The current offset goes in as the second argument, so the device gets the correction
            // added to what it already had.
            setZeroAdjustment(offSet, beginZeroAdjustment)
        } else {
            logger.log("$deviceName, ED2 | Offset difference out of limit: $offSet", LogLevel.error, TAG, deviceType)
            throw DeviceFirmwareException(ZeroAdjustment.offsetDifferenceOutOfLimit)
        }
    }

    /**
     * The base shutdown runs first, and then the stop command goes to the device.
     */
    override suspend fun powerOff() {
        super.powerOff()
        logger.log("$deviceName, ED2 | Stop measurement called", LogLevel.debug, TAG, deviceType)
        writeBytes(byteArrayOf(Request.stopMeasurement))
    }

    override suspend fun readFirmwareVersion() {
        logger.log("$deviceName, ED2 | Start measurement called", LogLevel.debug, TAG, deviceType)
        // Sends the start-measurement command with one argument byte.
        writeBytes(byteArrayOf(Request.startMeasurement, 0x00))
    }

    override suspend fun loadDeviceData(): ByteArray? {
        // Returns null until readDeviceInfoService has read a serial number. Otherwise it returns
        // the serial four times over, so an 8-byte serial gives 32 bytes.
        val serialNumberBytes = serialNumber ?: return null

        val aggregatedInfo = serialNumberBytes + serialNumberBytes + serialNumberBytes + serialNumberBytes
        return aggregatedInfo
    }

    override suspend fun readLedIntensity(): LedIntensityEnum {
        val response = readResponse(byteArrayOf(Request.getLEDIntensity))
        require(response.size >= 3)
        logger.log("$deviceName, ED2 | Get led intensity: ${response[2]}", LogLevel.debug, TAG, deviceType)
        // The byte at index 2 is sign-extended by toInt, so values above 0x7F arrive negative.
        val intensity = ledIntensityOf(response[2].toInt(), DeviceType.ED2)
        deviceInfoState.value = intensity
        return intensity
    }

    override suspend fun setLedIntensity(lie: LedIntensityEnum) {
        logger.log("$deviceName, ED2 | Set led intensity: $lie", LogLevel.debug, TAG, deviceType)
        // The intensity is cut to its low eight bits by toByte.
        writeBytes(byteArrayOf(Request.setLEDIntensity,
            lie.intensity(DeviceType.ED2).toByte()
        ))
    }

    /**
     * Seconds go as a little-endian short after the command byte. For example, 300 seconds
     * (0x012C) is sent as 09 2C 01. Values above 32767 wrap in toShort.
     */
    override suspend fun setDrareFen(sbte: DrareFenEnum) {
        logger.log("$deviceName, ED2 | Set stand by time: $sbte", LogLevel.debug, TAG, deviceType)
        val byteBuffer = ByteBuffer.allocate(2)
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
        byteBuffer.putShort(sbte.seconds.toShort())
        val sizeBytes = byteBuffer.array()

        writeBytes(byteArrayOf(Request.setDrareFen) + sizeBytes)
    }

    override suspend fun readDrareFen(): DrareFenEnum {
        logger.log("$deviceName, ED2 | Get stand by time", LogLevel.debug, TAG, deviceType)
        val response = readResponse(byteArrayOf(Request.getDrareFen))
        // Indices 2 and 3 must exist, so the slice below always has two bytes and the zero branch
        // is not reached.
        require(response.size >= 4) { "getDrareFen() Decrypted response size less than 4 in $TAG" }

        val retrievedBytes = response.sliceArray(2..3)
        logger.log("$deviceName, ED2 | Stand by time bytes: ${retrievedBytes.toHexString()}", LogLevel.debug, TAG, deviceType)

        val refreshTime =
            DrareFenEnum.entries.find {
                // Stand by time is sent as a little-endian short
                val seconds = if (retrievedBytes.size != 2) {
                    0.toShort()
                } else {
                    ByteBuffer.allocate(2)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .put(retrievedBytes[0])
                        .put(retrievedBytes[1])
                        .getShort(0)
                }
                // An unknown value falls back to fiveMinutes rather than failing.
                it.seconds.toShort() == seconds
            } ?: DrareFenEnum.fiveMinutes
        bootloaderState.value = refreshTime
        return refreshTime
    }

    /**
     * If the service has no serial number characteristic, serialNumber keeps its earlier value.
     */
    override suspend fun readDeviceInfoService(service: GattService) {
        super.readDeviceInfoService(service)
        val serialNumberCharacteristic =
            service.findCharacteristic(InfoType.serialNumber.uuid) ?: return
        serialNumber = serialNumberCharacteristic.read().value
    }

    /**
     * After this, writeBytes and readResponse throw until checkBootloader has found the
     * characteristics again.
     */
    override suspend fun initialize() {
        resetConnection()
        rawCharacteristic = null
        temperatureCharacteristic = null
        rpcRequestCharacteristic = null
        rpcResponseCharacteristic = null
    }

    override suspend fun deleteDevice() {
        // The settings flag is cleared before the base deletion runs.
        settingsStore.setUsedEasyDensGenTwo(false)
        super.deleteDevice()
    }

    override fun isSettingsCapable(): Boolean {
        return deviceName == "EasyUpdate"
    }

    /**
     * Sends the reset command and maps the status byte at index 1 through Firmware.findFirmware. A
     * reply shorter than two bytes counts as ResetToFactory.failed.
     */
    override suspend fun updateFirmware() {
        logger.log("$deviceName, ED2 | Reset to factory", LogLevel.debug, TAG, deviceType)
        val bytes = readResponse(byteArrayOf(Request.resetToFactory))

        if (bytes.size < 2) throw DeviceFirmwareException(ResetToFactory.failed)

        val result = Firmware.findFirmware(bytes[1].toInt())
        if (result != Firmware.success) {
            throw DeviceFirmwareException(result)
        }
    }

    /**
     * The reply holds the offset in bytes 2 to 5 and the gain in bytes 6 to 9. Only the offset is
     * returned; the gain is just logged.
     */
    suspend fun getZeroAdjustment(): Double {
        val response = readResponse(byteArrayOf(Request.getZeroAdjustment))
        logger.log("$deviceName, ED2 | Get zero adjustment: ${response.toHexString()}", LogLevel.debug, TAG, deviceType)
        require(response.size >= 10)
        val offset = response.copyOfRange(2, 6).decodeDouble()
        val gain = response.copyOfRange(6, 10).decodeDouble()
        logger.log("$deviceName, ED2 | Offset: $offset, Gain: $gain", LogLevel.debug, TAG, deviceType)
        return offset
    }

    /**
     * The sample stream is taken before the start command is sent. Whatever is collected within
     * two minutes is returned, because the timeout yields null instead of throwing.
     */
    suspend fun readMeasurements(): ArrayList<Any?> {
        val readings = observeSamples(true)
        readFirmwareVersion()
        val measuredValues = ArrayList<Any?>()
        withTimeoutOrNull(2.minutes) {
            collectZeroAdjustment(readings, measuredValues)
        }
        return measuredValues
    }

    /**
     * The device gets offset plus gain as its new offset and a fixed gain of 1.0. For example,
     * with a correction of -0.0008 and a current offset of 0.0100, it writes 0.0092 and 1.0.
     */
    suspend fun setZeroAdjustment(offset: Double, gain: Double) {
        val firstLinearCoefficient = 1.0
        val offsetValue = offset + gain

        val bytes = byteArrayOf(Request.setZeroAdjustment) +
            offsetValue.toFloat().encodeFloat() + firstLinearCoefficient.toFloat().encodeFloat()

        logger.log("$deviceName, ED2 | Set zero adjustment with offset: $offsetValue, gain: $firstLinearCoefficient, bytes: ${bytes.toHexString()}", LogLevel.debug, TAG, deviceType)
        val decryptedBytes = readResponse(bytes)

        // A reply without a status byte at index 1 is reported as wrongFormatAdjustmentResponse.
        if (decryptedBytes.size <= 1) throw DeviceFirmwareException(ZeroAdjustment.wrongFormatAdjustmentResponse)

        val result = Firmware.findFirmware(decryptedBytes[1].toInt())
        if (result != Firmware.success) {
            throw DeviceFirmwareException(result)
        }
    }

    /**
     * Encrypts the payload with a key built from the device name, so a null name fails before
     * anything is sent. The write needs no acknowledgement; replies come only through
     * readResponse.
     */
    suspend fun writeBytes(bytes: ByteArray) {
        requireNotNull(rpcRequestCharacteristic) { "rpcRequestCharacteristic null in $TAG" }

        val name = requireNotNull(deviceName) { "name null in $TAG" }

        // The encryption key is the device name repeated four times
        val key = "$name$name$name$name".toByteArray()
        val exchange = ByteArray(16)
        val encryptedBytes = bytes.encryptWith(key, logger, exchange)
        requireNotNull(encryptedBytes) { "encryptedBytes null in $TAG" }
        // The two-byte header is 0x80 followed by the encrypted length in one byte. It matches the
        // two bytes readResponse strips from replies.
        val encryptedByteArray = byteArrayOf(0x80.toByte(), encryptedBytes.size.toByte())

        val messageWithHeader = encryptedByteArray + encryptedBytes

        logger.log("$name, ED2 | Send bytes: ${bytes.toHexString()} to characteristic: ${rpcRequestCharacteristic!!.uuid}", LogLevel.debug, TAG, deviceType)
        rpcRequestCharacteristic!!.write(ByteData(messageWithHeader), ResponseType.NO_RESPONSE)
        logger.log("$name, ED2 | Sent bytes: ${bytes.toHexString()} to characteristic: ${rpcRequestCharacteristic!!.uuid}", LogLevel.debug, TAG, deviceType)
    }

    /**
     * Command codes are sent as the first plaintext byte. Each get command is paired with a set
     * command for the same setting.
     */
    internal object Request {
        const val startMeasurement: Byte = 0x01.toByte()
        const val stopMeasurement: Byte = 0x02.toByte()
        const val setLEDIntensity: Byte = 0x05.toByte()
        const val getZeroAdjustment: Byte = 0x11.toByte()
        const val getLEDIntensity: Byte = 0x0f.toByte()
        const val getDrareFen: Byte = 0x10.toByte()
        const val setDrareFen: Byte = 0x09.toByte()
        const val setZeroAdjustment: Byte = 0x08.toByte()
        const val resetToFactory: Byte = 0x0A.toByte()
    }

    companion object {
        private const val TAG = "EasyDens2"

        /**
         * Largest correction, in absolute value, that readBatteryLevel will write to the device.
         */
        private const val MAX_OFFSET_CORRECTION_DIFFERENCE = 0.005
        /**
         * Number of latest samples averaged per calibration. Density and temperature counts must
         * match.
         */
        private const val NUMBER_OF_AVERAGING_MEASUREMENTS = 10
    }
}
