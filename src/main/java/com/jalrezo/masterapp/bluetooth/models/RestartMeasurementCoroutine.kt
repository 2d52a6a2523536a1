/*
 * Sends a single-measurement start command to a SmartRef device about two seconds after a given
 * moment, logging instead of throwing when anything fails.
 */
package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants.ControlCommand
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.delay
import utils.writeLog
import java.util.Date

internal suspend fun SmartRefDevice.restartMeasurement(date: Date) {
        try {
            // waits until two seconds have passed since the given date
            delay(2000 - (Date().time - date.time))
            sendControlCommand(ControlCommand.startSingleMeasurement)
        } catch (e: Exception) {
            logger.writeLog("Failed to restart measurement: " + e.message, LogLevel.error, "SmartRef1")
        }
    }
