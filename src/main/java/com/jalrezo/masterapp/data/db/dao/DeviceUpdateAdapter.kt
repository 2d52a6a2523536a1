/*
 * Writes a Device back to the `device` table through a Room update adapter. createQuery picks the
 * SQL once per mode, and bind fills its eleven parameters for each entity. The parameters follow
 * the SET list in order, then the address again as the WHERE key.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.brewing.project.Device

/**
 * mode is fixed at construction and is read only by createQuery, so each instance always produces
 * the same statement.
 */
public class DeviceUpdateAdapter(
    private val `$db`: EntityDao,
    private val mode: Int,
) : EntityDeleteOrUpdateAdapter<Device>() {
    // Mode 0 aborts on conflict, any other mode is the plain update used for upserts
    public override fun createQuery(): String = when (mode) {
        // Parameter 11 receives the same address that bind writes to parameter 1, so the SET on
        // `address` never moves a row to a new key.
        0 -> "UPDATE OR ABORT `device` SET `address` = ?,`bluetoothDeviceType` = ?,`isBootloader` = ?,`firmwareVersion` = ?,`serialNumber` = ?,`lastConnectedAt` = ?,`hasCleanPrismError` = ?,`createdAt` = ?,`updatedAt` = ?,`cpuUuid` = ? WHERE `address` = ?"
        else -> "UPDATE `device` SET `address` = ?,`bluetoothDeviceType` = ?,`isBootloader` = ?,`firmwareVersion` = ?,`serialNumber` = ?,`lastConnectedAt` = ?,`hasCleanPrismError` = ?,`createdAt` = ?,`updatedAt` = ?,`cpuUuid` = ? WHERE `address` = ?"
    }

    /**
     * Indexes 1 to 10 must match the SET column order in createQuery, and 11 is the WHERE key, so
     * any change to the column list has to be made in both places.
     */
    public override fun bind(statement: SQLiteStatement, entity: Device) {
        statement.bindText(1, entity.address)
        // The device type is stored as its numeric type code, as the insert adapter stores it.
        statement.bindLong(2, entity.deviceType.type.toLong())
        // Booleans are stored as integers; for example, isBootloader true binds 1 and false binds
        // 0.
        val _tmp_1: Int = if (entity.isBootloader) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
        val _tmpFirmwareVersion: String? = entity.firmwareVersion
        if (_tmpFirmwareVersion == null) {
            // A null firmware version writes SQL NULL and clears any stored value; it does not
            // keep the old one.
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpFirmwareVersion)
        }
        val _tmpSerialNumber: String? = entity.serialNumber
        if (_tmpSerialNumber == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpSerialNumber)
        }
        val _tmpLastConnectedAt: Long? = entity.lastConnectedAt
        if (_tmpLastConnectedAt == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpLastConnectedAt)
        }
        val _tmp_2: Int = if (entity.hasCleanPrismError) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        statement.bindLong(8, entity.createdAt)
        statement.bindLong(9, entity.updatedAt)
        val _tmpCpuUuid: String? = entity.cpuUuid
        if (_tmpCpuUuid == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpCpuUuid)
        }
        // This is the WHERE key: the row is matched by the device's current address.
        statement.bindText(11, entity.address)
    }
}
