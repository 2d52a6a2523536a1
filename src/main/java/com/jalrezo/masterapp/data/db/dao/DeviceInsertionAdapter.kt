/*
 * Inserts one Device as a row of the `device` table. Room prepares the SQL from createQuery and
 * then calls bind for each entity. bind fills the ten placeholders in the same column order the
 * SQL lists, so the two must stay in step. Nullable fields become SQL NULL, and the enum and
 * booleans are stored as integers.
 */
package com.jalrezo.masterapp.data.db.dao

import com.jalrezo.masterapp.enums.DeviceType
import app.brewing.project.Device

/**
 * Binds [Device] rows into the `device` table.
 * A [mode] of 0 inserts with OR IGNORE, any other value uses a plain INSERT.
 */
class DeviceInsertionAdapter(
    val database: EntityDao,
    val mode: Int,
) : androidx.room.EntityInsertAdapter<Device>() {
    public override fun createQuery(): String {
        // Both statements name the same ten columns in the same order, and bind writes indexes 1
        // to 10 by that order. A new column must be added to both strings and to bind.
        return when (mode) {
            0 -> "INSERT OR IGNORE INTO `device` (`address`,`bluetoothDeviceType`,`isBootloader`,`firmwareVersion`,`serialNumber`,`lastConnectedAt`,`hasCleanPrismError`,`createdAt`,`updatedAt`,`cpuUuid`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT INTO `device` (`address`,`bluetoothDeviceType`,`isBootloader`,`firmwareVersion`,`serialNumber`,`lastConnectedAt`,`hasCleanPrismError`,`createdAt`,`updatedAt`,`cpuUuid`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        }
    }

    public override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: Device) {
        statement.bindText(1, entity.address)
        val value: DeviceType = entity.deviceType
        // The device type is stored as its numeric type code, not as its enum name; a DeviceType
        // whose type is 3 is written as 3.
        val _tmpBluetoothDeviceType: Long = value.type.toLong()
        statement.bindLong(2, _tmpBluetoothDeviceType)
        // Booleans are stored as 1 or 0, so true binds 1 and false binds 0.
        val _tmp: Int = if (entity.isBootloader) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmpFirmwareVersion: String? = entity.firmwareVersion
        // Each nullable column is given an explicit NULL when its field is null, because bindText
        // and bindLong take only non-null values.
        if (_tmpFirmwareVersion == null) {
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
        val _tmp_1: Int = if (entity.hasCleanPrismError) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        // createdAt and updatedAt are non-null here, so they are bound directly with no null
        // branch.
        statement.bindLong(8, entity.createdAt)
        statement.bindLong(9, entity.updatedAt)
        val _tmpCpuUuid: String? = entity.cpuUuid
        if (_tmpCpuUuid == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpCpuUuid)
        }
    }
}
