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

// The rest of BaseBluetoothDevice: what is not yet merged into BaseBluetoothDevice.kt (the
// blacklist check reads Firestore, which has no stand-in yet).
abstract class BaseBluetoothDevice {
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
