/*
 * Shared base for BLE devices: it keeps per-connection state (address, serial number, nonce, IV,
 * GATT handle, revisions, battery), reads the standard Device Information and Battery services
 * that handleService routes to it, and wraps AES/CBC with a key built from the serial number and
 * nonce and kept in the settings DataStore. storeEncryptionKey needs address, serialNumber and
 * nonce set first, and encrypt and decrypt then find that key through loadDeviceData.
 * updateDeviceRecord and checkBlacklist also need the address. resetConnection clears the
 * connection state, and subclasses supply the connection, firmware, settings and measurement
 * calls.
 */
package com.jalrezo.masterapp.bluetooth.models

import android.content.Context
import android.util.Base64
import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.brewing.project.Device
import app.devices.blacklist.BlacklistingInfo
import app.data.dao.LogRepository
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.bluetooth.throwables.DeviceFirmwareException
import com.jalrezo.masterapp.bluetooth.throwables.DeviceInBootloaderException
import com.jalrezo.masterapp.devices.blacklisted.BlacklistedDeviceInfo
import com.jalrezo.masterapp.devices.blacklisted.BlacklistingState
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.DrareFenEnum
import com.jalrezo.masterapp.enums.LedIntensityEnum
import com.jalrezo.masterapp.enums.LogLevel
import database.DeviceDao
import deviceinfo.DeviceInfoCollection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattService
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

abstract class BaseBluetoothDevice(
    val settingsStore: SettingsRepository,
    val logger: LogRepository,
    val deviceDao: DeviceDao,
    val context: Context
) {
    /**
     * Wraps a failure for measurement error events; equals and hashCode go by the wrapped
     * throwable, so two wrappers of the same throwable compare equal.
     */
    class MeasurementError(val throwable: Throwable) : Exception() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MeasurementError) return false

            if (throwable != other.throwable) return false

            return true
        }

        override fun hashCode(): Int {
            return throwable.hashCode()
        }

        override fun toString(): String {
            return "MeasurementError(throwable=$throwable)"
        }
    }

    var deviceName: String? = null
    var address: String? = null
    /**
     * Not appended to in this class; getSampleData reads the last of each, and observeSamples
     * empties both when a stream is created and when it ends.
     */
    val firstSamples = ArrayList<Double>()
    val secondSamples = ArrayList<Double>()
    /**
     * storeEncryptionKey writes a key only when this and nonce are both 8 bytes; getSerialNumber
     * turns it into a String with the default charset.
     */
    var serialNumber: ByteArray? = null
    var nonce: ByteArray? = null
    /**
     * CBC IV for both encrypt and decrypt, 16 bytes to match the AES block; resetConnection
     * replaces it with a new 16-byte array.
     */
    var iv: ByteArray = ByteArray(16)
    var gattConnection: ClientBleGatt? = null
    open val pollInterval: Duration
        get() = 100.milliseconds
    var firmwareRevision: String? = null
    var softwareRevision: String? = null
    var modelNumber: String? = null
    /**
     * Compose state, so observers update on change; null until a battery read publishes a value.
     */
    val batteryLevel = mutableStateOf<Int?>(null)
    /**
     * Counts zero-battery re-reads on ED1 devices, as traced in readBatteryService.
     */
    val lowBatteryCount = mutableIntStateOf(0)
    var deviceType: DeviceType? = null


    val deviceInfoState = mutableStateOf<LedIntensityEnum?>(null)
    val bootloaderState = mutableStateOf<DrareFenEnum?>(null)

    var connected = false

    /**
     * Does nothing without an address, and deletes only if the DAO returns a row for it.
     */
    open suspend fun deleteDevice() {
        val database = deviceDao
        val key = address ?: return
        database.get(key)?.let { database.delete(it) }
    }

    val scope = CoroutineScope(Dispatchers.IO)


    /**
     * powerOff runs first, while the GATT connection still exists, and any failure is swallowed so
     * the rest of the teardown always runs. Revisions, model number, deviceType and batteryLevel
     * are left as they are.
     */
    open suspend fun resetConnection() {
        try {
            powerOff()
        } catch (e: Throwable) {
        }
        gattConnection?.disconnect()
        gattConnection = null
        address = null
        deviceName = null
        serialNumber = null
        nonce = null
        iv = ByteArray(16)
        connected = false
        lowBatteryCount.intValue = 0
    }

    abstract suspend fun updateFirmware(): Any?

    /** Progress of a firmware update, in percent. */
    abstract fun getConnectionState(): Flow<Int>

    open suspend fun loadDeviceData(): ByteArray? {
        // Requires an address; returns the first value of the key flow, or null if the flow
        // completes without one.
        val key = address ?: throw IllegalArgumentException("Required value was null.")
        return settingsStore.encryptionKeyFlow(key).firstOrNull()
    }


    suspend fun storeEncryptionKey() {
        // Serial number, nonce and address must each be set, or IllegalArgumentException is thrown
        // before anything is written.
        val serialNumber =
            serialNumber
                ?: throw IllegalArgumentException("Required value was null.")

        val nonce = nonce
            ?: throw IllegalArgumentException("Required value was null.")

        val address = address
            ?: throw IllegalArgumentException("Required value was null.")

        // A wrong length returns without writing, which leaves any key stored earlier for this
        // address in place.
        if (serialNumber.size != 8 || nonce.size != 8) {
            return
        }

        // Byte-wise XOR of serial number and nonce; toInt then toByte keeps only the low 8 bits,
        // e.g. 0x31 xor 0x05 gives 0x34.
        val xoredKey = serialNumber.mapIndexed { i, byte -> byte.toInt().xor(nonce[i].toInt()) }
        val bridgeTag = listOf<Byte>(0, 0, 0)
        val completeKey = mutableListOf(*bridgeTag.toTypedArray())

        completeKey.addAll(xoredKey.map { it.toByte() })
        val postfixTag = listOf<Byte>(0, 0, 0, 0, 0)

        // Layout: 3 zero bytes, 8 XOR bytes, 5 zero bytes, 16 bytes in total, the AES-128 key
        // length that encrypt and decrypt pass to SecretKeySpec.
        completeKey.addAll(postfixTag)

        // Stored under the key SettingsRepository.encryptionKeyFlow reads, Base64 encoded.
        settingsStore.dataStore.edit {
            it[stringPreferencesKey("${context.packageName}.encryptionKey.$address")] =
                Base64.encodeToString(completeKey.toByteArray(), Base64.DEFAULT)
        }
    }

    /**
     * Characteristics whose UUID InfoType does not know are skipped. The rest are read one after
     * another and decoded as UTF-8, and only firmware, software and model values are stored; any
     * other known type is only logged.
     */
    open suspend fun readDeviceInfoService(service: ClientBleGattService) {
        for (characteristic in service.characteristics) {
            val infoType = InfoType.fromUUID(characteristic.uuid) ?: continue
            val data = String(characteristic.read().value, Charsets.UTF_8)

            logger.log(
                "Read device info characteristic ${infoType.name} data: $data",
                LogLevel.debug,
                "BaseBluetoothDevice",
                deviceType
            )

            when (infoType) {
                InfoType.firmwareRevision -> {
                    firmwareRevision = data
                }
                InfoType.softwareRevision -> {
                    softwareRevision = data
                }
                InfoType.modelNumber -> {
                    modelNumber = data
                }
                else -> {
                }
            }
        }
    }

    suspend fun readBatteryService(service: ClientBleGattService) {
        val batteryLevelCharacteristic =
            service.findCharacteristic(InfoType.battery.uuid) ?: return

        val data = batteryLevelCharacteristic.read()

        // Only the first byte is used. Byte is signed, so toInt() gives a negative number for raw
        // values above 127, and an empty value throws.
        val batteryPercentage = data.value[0]

        logger.log(
            "battery info $batteryPercentage",
            LogLevel.debug,
            "BaseBluetoothDevice",
            deviceType
        )
        // A 0 on an ED1 is retried rather than shown: each re-read runs 3 s later in scope, and
        // the count goes up after that re-read returns. With zeros throughout, the initial read
        // and three re-reads each schedule another, and the fourth re-read, at count 3, publishes
        // 0.
        if (
            batteryPercentage.toInt() == 0 &&
            deviceType === DeviceType.ED1 &&
            lowBatteryCount.intValue < 3
        ) {
            scope.launch {
                delay(3.seconds)
                try {
                    readBatteryService(service)
                    lowBatteryCount.intValue += 1
                } catch (e: Exception) {
                    // A failed re-read is logged, not rethrown, because nothing awaits the
                    // launched job.
                    logger.logException(e)
                }
            }
        } else {
            // Non-zero readings, other device types and a zero at count 3 reset the count and
            // publish the value.
            lowBatteryCount.intValue = 0
            batteryLevel.value = batteryPercentage.toInt()
        }
    }

    open suspend fun encrypt(raw: DataByteArray): DataByteArray {
        // Local copy, so the cipher and the log line use the same array even if resetConnection
        // swaps the field meanwhile.
        val iv = iv
        val deviceData = loadDeviceData()
            ?: throw IllegalArgumentException("Required value was null.")

        // Cipher failures are logged and then thrown as IllegalArgumentException, so encrypt never
        // returns null. PKCS7 pads to the next multiple of 16 bytes: 5 bytes encrypt to 16, and 16
        // bytes to 32.
        val encrypted = try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(deviceData, "AES"), IvParameterSpec(iv))
            cipher.doFinal(raw.value)
        } catch (exc: Exception) {
            logger.log(
                "Failed to encrypt bytes with error: $exc",
                LogLevel.error,
                "CryptoUtil",
                null
            )
            null
        } ?: throw IllegalArgumentException("Required value was null.")

        logger.log(
            "encrypted bytes: ${encrypted.toList()} using iv ${iv.toList()}",
            LogLevel.debug,
            "BaseBluetoothDevice",
            deviceType
        )

        return DataByteArray(
            encrypted
        )
    }



    /**
     * Unlike encrypt, only a missing key throws here. A cipher failure, such as bad padding or a
     * length that is not a multiple of 16, is logged and gives null, which MeasurementCollector
     * skips.
     */
    open suspend fun decrypt(data: DataByteArray): DataByteArray? {
        val encryptionKey = loadDeviceData()
            ?: throw IllegalArgumentException("Required value was null.")
        val iv = iv
        val decrypted = try {
            val ivSpec = IvParameterSpec(iv)
            val decryptKey = SecretKeySpec(encryptionKey, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
            cipher.init(Cipher.DECRYPT_MODE, decryptKey, ivSpec)

            cipher.doFinal(data.value)
        } catch (exc: Exception) {
            logger.log(
                "Failed to decrypt bytes with error: $exc",
                LogLevel.error,
                "CryptoUtil",
                null
            )
            null
        }

        logger.log(
            "decrypted bytes: ${decrypted?.toList()} using iv ${iv.toList()}",
            LogLevel.debug,
            "BaseBluetoothDevice",
            deviceType
        )

        return decrypted?.let { DataByteArray(it) }
    }

    /**
     * Reads LED intensity and stand-by time; a failure of one read does not skip the other.
     */
    open suspend fun readSettings() {
        try {
            readLedIntensity()
        } catch (e: Throwable) {
        }
        try {
            readDrareFen()
        } catch (e: Throwable) {
        }
    }

    @Throws(DeviceFirmwareException::class)
    abstract suspend fun readFirmwareVersion(): Any?
    abstract suspend fun readBatteryLevel(): Any?

    abstract suspend fun sendPacket(channel: ProducerScope<MeasurementEvent>, useAllSamples: Boolean = false): Any?
    abstract suspend fun setLedIntensity(intensity: LedIntensityEnum): Any?
    abstract suspend fun setDrareFen(drareFen: DrareFenEnum): Any?
    abstract fun isSettingsCapable(): Boolean
    @Throws(Exception::class)
    abstract suspend fun readLedIntensity(): LedIntensityEnum?
    abstract suspend fun readDrareFen(): DrareFenEnum?
    abstract suspend fun powerOff(): Any?
    @Throws(DeviceInBootloaderException::class)
    abstract suspend fun checkBootloader(): Any?
    abstract suspend fun initialize(): Any?
    abstract suspend fun connect(): Any?

    suspend fun handleService(service: ClientBleGattService) {
        // Standard 16-bit Bluetooth SIG service UUIDs 0x180A (Device Information) and 0x180F
        // (Battery) on the Bluetooth base UUID.
        val deviceInfoUUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")
        val batteryLevelUUID = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")

        when {
            service.uuid == deviceInfoUUID -> {
                // read device info
                readDeviceInfoService(service)
            }

            service.uuid == batteryLevelUUID -> {
                //read battery level
                readBatteryService(service)
            }

            else -> {
                // Other services are only logged here, and handleService is not open, so this
                // routing cannot be overridden.
                Log.d(
                    "BaseBluetoothDevice",
                    "Not handling service in base class"
                )
            }
        }
    }

    /**
     * The log line runs before the checks. A missing address or deviceType throws before upsert,
     * so nothing is written and the connected-once flag is not set.
     */
    suspend fun updateDeviceRecord() {
        logger.log(
            "Trying to update device in db with address: $address, serial number: ${getSerialNumber()}, device type: $deviceType",
            LogLevel.debug,
            "BaseBluetoothDevice",
            deviceType
        )

        val addr = address
            ?: throw IllegalArgumentException("Address is null")

        with(deviceDao) {
            // The existing row, if any, supplies hasCleanPrismError, createdAt and cpuUuid so they
            // survive the upsert; a new row gets false, now and null.
            val savedDevice = get(addr)
            upsert(
                Device(
                    address = addr,
                    deviceType = deviceType
                        ?: throw IllegalArgumentException("Required value was null."),
                    isBootloader = false,
                    firmwareVersion = firmwareRevision,
                    serialNumber = getSerialNumber(),
                    lastConnectedAt = System.currentTimeMillis(),
                    hasCleanPrismError = savedDevice?.hasCleanPrismError ?: false,
                    createdAt = savedDevice?.createdAt ?: System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis(),
                    cpuUuid = savedDevice?.cpuUuid,
                )
            )
        }
        // Runs only after the upsert returns.
        settingsStore.markUserWasConnectedOnce()
    }

    open fun getSerialNumber(): String? {
        return serialNumber?.let { String(it) }
    }

    open fun getNonceAsString(): String? {
        return nonce?.let { String(it) }
    }

    /**
     * The latest sample of each list, or null for an empty list.
     */
    fun getSampleData(): MeasurementValues {
        return MeasurementValues(
            firstSamples.lastOrNull(),
            secondSamples.lastOrNull()
        )
    }

    fun clearSamples() {
        firstSamples.clear()
        secondSamples.clear()
    }

    fun observeSamples(useAllSamples: Boolean): Flow<MeasurementEvent> {
        // Cleared when the flow is built, not when it is collected; onCompletion clears again
        // whether the stream ends normally, fails or is cancelled.
        clearSamples()
        return channelFlow<MeasurementEvent> {
            measurementStreamSetup(this, useAllSamples)
        }.onCompletion {
            clearSamples()
        }
    }

    /**
     * The device's serial number against the `device-info` collection's call-in document (Firestore;
     * DeviceInfoCollection here): blocked, warned or none; null without a serial number or the
     * document, and on any failure (a device without an address fails).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun checkBlacklist(): BlacklistingInfo? {
        return try {
            val address =
                address ?: throw IllegalArgumentException("Required value was null.")

            val currentSerial = getSerialNumber() ?: return null

            val document = DeviceInfoCollection.documents["device-call-in"]

            // Safe casts turn a field of the wrong type into an empty list or map; element types
            // are not checked.
            val deviceInfo = document?.let {
                BlacklistedDeviceInfo(
                    "device-call-in",
                    it["blocked_serial_numbers"] as? List<String> ?: emptyList(),
                    it["warned_serial_numbers"] as? List<String> ?: emptyList(),
                    it["blocked_message"] as? Map<String, String> ?: emptyMap(),
                    it["warned_message"] as? Map<String, String> ?: emptyMap(),
                )
            } ?: return null

            // Blocked is checked first, so a serial listed as both blocked and warned counts as
            // blocked.
            val blacklistingState = when {
                currentSerial in deviceInfo.blockedSerialNumbers ->
                    BlacklistingState.blocked
                currentSerial in deviceInfo.warnedSerialNumbers ->
                    BlacklistingState.warned
                else ->
                    BlacklistingState.none
            }

            BlacklistingInfo(
                deviceAddress = address,
                blacklistingState = blacklistingState,
                blacklistedDeviceInfo = deviceInfo
            )
        } catch (e: Exception) {
            logger.logException(e)
            null
        }
    }
}
