/*
 * Binds a calibration record into a four-column insert on the calibrations table, with mode
 * choosing between INSERT OR IGNORE and a plain INSERT. Both bind branches fill the same four
 * parameters in the same order, so mode only changes the SQL text returned by createQuery.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.brewing.project.LocalSmartBaceCalibration
import projects.UuidConverter

class CalibrationInsertAdapter(private val dao: ItemDaoImpl, private val mode: Int) : EntityInsertAdapter<LocalSmartBaceCalibration>() {
    override fun bind(statement: SQLiteStatement, value: LocalSmartBaceCalibration) {
        when (mode) {
            0 -> {  // OnConflictStrategy.IGNORE
                statement.bindLong(1, value.createdAt)
                statement.bindText(2, value.calibrationData)
                val deviceAddress = value.deviceAddress
                // A null device address is stored as SQL NULL rather than as text.
                if (deviceAddress == null) statement.bindNull(3) else statement.bindText(3, deviceAddress)
                val converters = dao.converters
                // The recording id is turned into text by UuidConverter, and a null result is
                // bound as SQL NULL in parameter 4.
                val recordingId = UuidConverter.fromUuid(value.recordingId)
                if (recordingId == null) statement.bindNull(4) else statement.bindText(4, recordingId)
            }
            else -> { // No conflict strategy
                statement.bindLong(1, value.createdAt)
                statement.bindText(2, value.calibrationData)
                val deviceAddress = value.deviceAddress
                if (deviceAddress == null) statement.bindNull(3) else statement.bindText(3, deviceAddress)
                val converters = dao.converters
                val recordingId = UuidConverter.fromUuid(value.recordingId)
                if (recordingId == null) statement.bindNull(4) else statement.bindText(4, recordingId)
            }
        }
    }
    /**
     * With mode 0 a row that breaks a constraint is skipped without error, while any other mode
     * lets the insert fail on conflict.
     */
    override fun createQuery(): String = when (mode) {
        0 -> "INSERT OR IGNORE INTO `calibrations` (`createdAt`,`calibrationData`,`deviceAddress`,`recordingId`) VALUES (?,?,?,?)"
        else -> "INSERT INTO `calibrations` (`createdAt`,`calibrationData`,`deviceAddress`,`recordingId`) VALUES (?,?,?,?)"
    }
}
