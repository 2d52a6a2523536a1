/*
 * Binds a calibration record into an UPDATE of the calibrations table keyed on createdAt, with
 * mode choosing UPDATE OR ABORT or a plain UPDATE. The same five parameters are bound in both
 * branches, so only createQuery differs by mode.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.brewing.project.LocalSmartBaceCalibration
import projects.UuidConverter

class CalibrationUpdateAdapter(private val dao: ItemDaoImpl, private val mode: Int) : EntityDeleteOrUpdateAdapter<LocalSmartBaceCalibration>() {
    override fun bind(statement: SQLiteStatement, value: LocalSmartBaceCalibration) {
        when (mode) {
            0 -> {  // OnConflictStrategy.ABORT
                // createdAt is read once and bound twice: as the new value in parameter 1 and as
                // the WHERE key in parameter 5.
                val createdAt = value.createdAt
                statement.bindLong(1, createdAt)
                statement.bindText(2, value.calibrationData)
                val deviceAddress = value.deviceAddress
                if (deviceAddress == null) statement.bindNull(3) else statement.bindText(3, deviceAddress)
                val converters = dao.converters
                val recordingId = UuidConverter.fromUuid(value.recordingId)
                if (recordingId == null) statement.bindNull(4) else statement.bindText(4, recordingId)
                // Because the key and the new value are the same, the row is found by its current
                // createdAt and that column never changes; a record with createdAt 42 updates only
                // the row whose createdAt is 42, and none if no such row exists.
                statement.bindLong(5, createdAt)
            }
            else -> { // No conflict strategy
                val createdAt = value.createdAt
                statement.bindLong(1, createdAt)
                statement.bindText(2, value.calibrationData)
                val deviceAddress = value.deviceAddress
                if (deviceAddress == null) statement.bindNull(3) else statement.bindText(3, deviceAddress)
                val converters = dao.converters
                val recordingId = UuidConverter.fromUuid(value.recordingId)
                if (recordingId == null) statement.bindNull(4) else statement.bindText(4, recordingId)
                statement.bindLong(5, createdAt)
            }
        }
    }
    override fun createQuery(): String = when (mode) {
        0 -> "UPDATE OR ABORT `calibrations` SET `createdAt` = ?,`calibrationData` = ?,`deviceAddress` = ?,`recordingId` = ? WHERE `createdAt` = ?"
        else -> "UPDATE `calibrations` SET `createdAt` = ?,`calibrationData` = ?,`deviceAddress` = ?,`recordingId` = ? WHERE `createdAt` = ?"
    }
}
