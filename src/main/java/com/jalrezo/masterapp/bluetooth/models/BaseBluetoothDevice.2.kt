package com.jalrezo.masterapp.bluetooth.models

import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.devices.blacklist.BlacklistingInfo
import com.jalrezo.masterapp.bluetooth.throwables.DeviceFirmwareException
import com.jalrezo.masterapp.bluetooth.throwables.DeviceInBootloaderException
import com.jalrezo.masterapp.devices.blacklisted.BlacklistedDeviceInfo
import com.jalrezo.masterapp.devices.blacklisted.BlacklistingState
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LedIntensityEnum
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.DrareFenEnum
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.google.firebase.firestore.Source
import crypto.CryptoUtil
import database.DeviceDao
import app.brewing.project.Device2
import extensions.toByteList
import gatt.BlePeripheral
import gattdata.ByteData
import gattservice.BleServiceFinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import logging.DeviceLogger
import profiles.DeviceProfile
import settings.DeviceSettings
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

abstract class BaseBluetoothDevice(
    val settingsStore: DeviceSettings,
    val logger: DeviceLogger,
    val deviceDao: DeviceDao,
    val context: Context
) {
    var deviceName: String? = null
    var address: String? = null
    val firstSamples = ArrayList<Double>()
    val secondSamples = ArrayList<Double>()
    var serialNumber: ByteArray? = null
    var nonce: ByteArray? = null
    var iv: ByteArray = ByteArray(16)
    var connection: BlePeripheral? = null
    open val pollInterval: Duration
        get() = 100.milliseconds
    var firmwareVersion: String? = null
    var softwareVersion: String? = null
    var modelNumber: String? = null
    val batteryLevel = mutableStateOf<Int?>(null)
    val lowBatteryCount = mutableIntStateOf(0)
    var deviceType: DeviceType? = null


    val deviceInfoState = mutableStateOf<Int?>(null)
    val bootloaderState = mutableStateOf<Int?>(null)

    var connected = false

    open suspend fun deleteDeviceRecord() {
        val database = deviceDao
        val key = address ?: return
        database.get(key)?.let { database.delete(it) }
    }

    val scope = CoroutineScope(Dispatchers.IO)


    open suspend fun resetConnection() {
        try {
            powerOff()
        } catch (e: Throwable) {
        }
        connection?.disconnect()
        connection = null
        address = null
        deviceName = null
        serialNumber = null
        nonce = null
        iv = ByteArray(16)
        connected = false
        lowBatteryCount.intValue = 0
    }

    abstract suspend fun updateFirmware(): Any?

    open suspend fun loadDeviceData(): ByteArray? {
        val key = address ?: throw IllegalArgumentException("Required value was null.")
        return settingsStore.getEncryptionKey(key).firstOrNull()
    }


    suspend fun storeEncryptionKey() {
        val serialNumber =
            serialNumber
                ?: throw IllegalArgumentException("Required value was null.")

        val nonce = nonce
            ?: throw IllegalArgumentException("Required value was null.")

        val address = address
            ?: throw IllegalArgumentException("Required value was null.")

        if (serialNumber.size != 8 || nonce.size != 8) {
            return
        }

        val xoredKey = serialNumber.mapIndexed { i, byte -> byte.toInt().xor(nonce[i].toInt()) }
        val bridgeTag = listOf<Byte>(0, 0, 0)
        val completeKey = mutableListOf(*bridgeTag.toTypedArray())

        completeKey.addAll(xoredKey.map { it.toByte() })
        val postfixTag = listOf<Byte>(0, 0, 0, 0, 0)

        completeKey.addAll(postfixTag)

        settingsStore.setEncryptionKey(address, completeKey.toByteArray())
    }

    open suspend fun readDeviceInfoService(service: BleServiceFinder) {
        for (characteristic in service.characteristics) {
            val infoType = InfoType.fromUUID(characteristic.uuid) ?: continue
            val data = String(characteristic.read().bytes, Charsets.UTF_8)

            logger.log(
                "Read device info characteristic ${infoType.name} data: $data",
                LogLevel.debug,
                "BaseBluetoothDevice",
                deviceType
            )

            when (infoType) {
                InfoType.firmwareRevision -> {
                    firmwareVersion = data
                }
                InfoType.softwareRevision -> {
                    softwareVersion = data
                }
                InfoType.modelNumber -> {
                    modelNumber = data
                }
                else -> {
                }
            }
        }
    }

    suspend fun readBatteryService(service: BleServiceFinder) {
        val batteryLevelCharacteristic =
            service.findCharacteristic(InfoType.battery.uuid) ?: return

        val data = batteryLevelCharacteristic.read()

        val batteryPercentage = data.bytes[0]

        logger.log(
            "battery info $batteryPercentage",
            LogLevel.debug,
            "BaseBluetoothDevice",
            deviceType
        )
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
                } catch (e: Throwable) {
                    logger.logException(e)
                }
            }
        } else {
            lowBatteryCount.intValue = 0
            batteryLevel.value = batteryPercentage.toInt()
        }
    }

    open suspend fun encrypt(raw: ByteData): ByteData? {
        val iv = iv
        val deviceData = loadDeviceData()

        val encrypted =
            CryptoUtil.encrypt(
                raw.bytes,
                deviceData
                    ?: throw IllegalArgumentException("Required value was null."),
                logger,
                iv
            ) ?: throw IllegalArgumentException("Required value was null.")

        logger.log(
            "encrypted bytes: ${encrypted.toByteList()} using iv ${iv.toByteList()}",
            LogLevel.debug,
            "BaseBluetoothDevice",
            deviceType
        )

        return ByteData(
            encrypted
        )
    }



    open suspend fun decrypt(data: ByteData): ByteData? {
        val encryptionKey = loadDeviceData()
            ?: throw IllegalArgumentException("Required value was null.")
        val iv = iv
        val decrypted = try {
            val ivSpec = IvParameterSpec(iv)
            val decryptKey = SecretKeySpec(encryptionKey, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
            cipher.init(Cipher.DECRYPT_MODE, decryptKey, ivSpec)

            cipher.doFinal(data.bytes)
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
            "decrypted bytes: ${decrypted?.toByteList()} using iv ${iv.toByteList()}",
            LogLevel.debug,
            "BaseBluetoothDevice",
            deviceType
        )

        return decrypted?.let { ByteData(it) }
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

    abstract suspend fun sendPacket(channel: ProducerScope<MeasurementValues>, useAllSamples: Boolean = false): Any?
    abstract suspend fun setLedIntensity2(intensity: LedIntensityEnum): Any?
    abstract suspend fun setDrareFen2(time: DrareFenEnum): Any?
    abstract fun isSettingsCapable(): Boolean
    @Throws(Exception::class)
    abstract suspend fun readLedIntensity(): LedIntensityEnum?
    abstract suspend fun readDrareFen(): DrareFenEnum?
    abstract suspend fun powerOff(): Any?
    @Throws(DeviceInBootloaderException::class)
    abstract suspend fun checkBootloader(): Any?
    abstract suspend fun initialize(): Any?
    abstract suspend fun connect(): Any?
    abstract fun getProfile(): DeviceProfile

    suspend fun handleService(service: BleServiceFinder) {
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
                Log.d(
                    "BaseBluetoothDevice",
                    "Not handling service in base class"
                )
            }
        }
    }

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
            val savedDevice = get(addr)
            upsert(
                Device2(
                    deviceAddress = addr,
                    deviceType = deviceType
                        ?: throw IllegalArgumentException("Required value was null."),
                    hasPairedDevices = false,
                    firmwareVersion = firmwareVersion,
                    serialNumber = getSerialNumber(),
                    lastDeviceCall = System.currentTimeMillis(),
                    isSelected = false,
                    createdAt = savedDevice?.createdAt ?: System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis(),
                )
            )
        }
        settingsStore.setNo(true)
    }

    open fun getSerialNumber(): String? {
        return serialNumber?.let { String(it) }
    }

    open fun getNonceAsString(): String? {
        return nonce?.let { String(it) }
    }

    fun getSampleData(): MeasurementValues {
        return MeasurementValues(
            ArrayList(firstSamples.take(4)),
            ArrayList(secondSamples.take(4))
        )
    }

    fun getSampleSummary(useAllSamples: Boolean): MeasurementValues {
        return if (useAllSamples) {
            getSampleData()
        } else {
            MeasurementValues(
                firstSamples.firstOrNull(),
                secondSamples.firstOrNull()
            )
        }
    }

    fun clearSamples() {
        firstSamples.clear()
        secondSamples.clear()
    }

    fun observeSamples(useAllSamples: Boolean): Flow<MeasurementValues> {
        clearSamples()
        return channelFlow<MeasurementValues> {
            sendPacket(this, useAllSamples)
        }.onCompletion {
            clearSamples()
        }
    }

    suspend fun checkBlacklist(): BlacklistingInfo? {
        return try {
            val address =
                address ?: throw IllegalArgumentException("Required value was null.")

            val currentSerial = getSerialNumber() ?: return null

            val document = FirebaseEnvironment.current(settingsStore)
                .firestore
                .collection("device-info")
                .get(Source.DEFAULT)
                .await()
                .documents
                .firstOrNull { it.id == "device-call-in" }

            val deviceInfo = document?.toObject(BlacklistedDeviceInfo::class.java) ?: return null

            val blacklistingState = when {
                currentSerial in deviceInfo.blockedSerialNumbers ->
                    BlacklistingState.blocked
                currentSerial in deviceInfo.warnedSerialNumbers ->
                    BlacklistingState.warned
                else ->
                    BlacklistingState.none
            }

            BlacklistingInfo(
                address = address,
                state = blacklistingState,
                data = deviceInfo
            )
        } catch (e: Exception) {
            logger.logException(e)
            null
        }
    }
}
