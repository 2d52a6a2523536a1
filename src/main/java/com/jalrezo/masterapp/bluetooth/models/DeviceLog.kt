package com.jalrezo.masterapp.bluetooth.models

import app.data.dao.LogRepository
import com.jalrezo.masterapp.enums.LogLevel

/** Device log helpers: a log line without a device type, and the error a device reports by code. */
object DeviceLog {
    fun log(logger: LogRepository, message: String, level: LogLevel, tag: String) =
        logger.log(message, level, tag)

    fun fromCode(code: Int): BluetoothError = BluetoothError(code)
}
