/*
 * Base class for Bluetooth devices that can receive firmware over the air. Its connection state is
 * the download-and-flash flow built by FirmwareDownloadContinuation. connect only reports whether
 * newer firmware exists. getLatestFirmwareUrl is the check both paths share: it compares the
 * device's software revision with the highest version in the firmware repository and returns that
 * version's file URL.
 */
package com.jalrezo.masterapp.bluetooth.models

import android.content.Context

import com.jalrezo.masterapp.bluetooth.throwables.DeviceInBootloaderException
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.extensions.parseIntOrZero
import com.jalrezo.masterapp.firebase.models.FirmwareVersionData
import firmware.FirmwareVersionRepository
import app.data.dao.LogRepository
import app.settings3.SettingsRepository
import database.DeviceDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

public abstract class FirmwareUpdateDevice(
    settingsStore: SettingsRepository,
    logger: LogRepository,
    deviceDao: DeviceDao,
    context: Context
) : BaseBluetoothDevice(settingsStore, logger, deviceDao, context) {
    /**
     * The flow is cold, so each new collection repeats the lookup, the download and the DFU run.
     */
    public final override fun getConnectionState(): Flow<Int> = flow(FirmwareDownloadContinuation(this))

    public override suspend fun connect(): Boolean {
        if (deviceType == null) {
            return false
        }
        return try {
            // An empty URL counts as no update; DeviceInBootloaderException is not caught here and
            // reaches the caller.
            getLatestFirmwareUrl().length > 0
        } catch (e: FirmwareUpdateNotAvailableException) {
            logger.log("Firmware update not available for $deviceName $e", LogLevel.debug, "BaseNordicDFUDevice", deviceType)
            false
        }
    }

    /**
     * Returns the file URL of the highest firmware version, only when it exceeds the device's
     * current revision. Any failure inside is logged; FirmwareUpdateNotAvailableException is rethrown
     * as is, any other failure as DeviceInBootloaderException when settings capable, else
     * FirmwareUpdateNotAvailableException.
     */
    @Throws(FirmwareUpdateNotAvailableException::class)
    public suspend fun getLatestFirmwareUrl(): String {
        val deviceType: DeviceType? = deviceType
        // This throw happens outside the try, so it is neither logged nor converted.
        val serial: DeviceType = deviceType ?: throw IllegalArgumentException("Required value was null.")
        return try {
            // Fallback when no revision is reported: settings-capable devices count as version 0,
            // so any listed firmware is newer; other devices count as 99999999, so only a higher
            // listed version qualifies.
            val currentVersion: Int = if (isSettingsCapable()) {
                0
            } else {
                99999999
            }
            val revisionString: String? = softwareRevision
            val currentSoftwareRevision: Int = if (revisionString != null) {
                revisionString.parseIntOrZero()
            } else {
                currentVersion
            }
            val allFirmwareVersions: List<FirmwareVersionData> = FirmwareVersionRepository.getAllFirmwareVersions(serial, settingsStore)
            // Compares versions as numbers, so "10" outranks "9", where a string comparison would
            // not; an empty list means no update.
            val latestFirmware: FirmwareVersionData = allFirmwareVersions.maxByOrNull { firmware: FirmwareVersionData ->
                firmware.softwareVersion.parseIntOrZero()
            } ?: throw FirmwareUpdateNotAvailableException()
            // This IllegalArgumentException is caught below and converted like any other failure.
            val version: String = latestFirmware.softwareVersion ?: throw IllegalArgumentException("Required value was null.")
            // The comparison is strict: revision "12" against latest "12" gives null, so no
            // update, while latest "13" returns the URL.
            val fileUrl: String? = if (currentSoftwareRevision < version.parseIntOrZero()) {
                latestFirmware.softwareFileUrl
            } else {
                null
            }
            fileUrl ?: throw FirmwareUpdateNotAvailableException()
        } catch (e: Exception) {
            logger.log("Failed to getAllFirmwareVersions: ${e.localizedMessage}", LogLevel.debug, "BaseNordicDFUDevice", serial)
            // For example, a repository failure on a settings-capable device becomes
            // DeviceInBootloaderException, but on any other device it becomes
            // FirmwareUpdateNotAvailableException.
            if (e !is FirmwareUpdateNotAvailableException && isSettingsCapable()) {
                throw DeviceInBootloaderException()
            }
            else {
                throw FirmwareUpdateNotAvailableException()
            }
        }
    }
}
