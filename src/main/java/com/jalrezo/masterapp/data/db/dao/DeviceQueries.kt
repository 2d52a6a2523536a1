/*
 * Emits all stored devices as Device objects, and queries again whenever Room reports a change to
 * the device table.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.coroutines.createFlow
import app.brewing.project.Device
import kotlinx.coroutines.flow.Flow

/** All stored devices, again on every change of the device table ("Manage my devices"). */
fun EntityDao.observeAll(): Flow<List<Device>> =
    createFlow(__db, false, arrayOf("device")) { connection ->
        val s = connection.prepare("SELECT address, bluetoothDeviceType, isBootloader, firmwareVersion, serialNumber, lastConnectedAt, hasCleanPrismError, createdAt, updatedAt, cpuUuid FROM device")
        try {
            val list = ArrayList<Device>()
            // Columns are read by position, so the SELECT list order must match the order of the
            // Device constructor's arguments.
            while (s.step()) {
                // Flags are nonzero checks; a device type the resolver cannot find makes !! throw
                // and fails the flow.
                list.add(
                    Device(
                        s.getText(0), app.common2.DeviceTypeResolver.findByType(s.getLong(1).toInt())!!, s.getLong(2) != 0L,
                        if (s.isNull(3)) null else s.getText(3), if (s.isNull(4)) null else s.getText(4),
                        if (s.isNull(5)) null else s.getLong(5), s.getLong(6) != 0L, s.getLong(7), s.getLong(8),
                        if (s.isNull(9)) null else s.getText(9),
                    )
                )
            }
            list
        } finally {
            // Runs even when mapping throws.
            s.close()
        }
    }
