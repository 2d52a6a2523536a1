/*
 * Binds ABVRecording entities to either a DELETE or an UPDATE on the abvRecording table, matched
 * by id, with the mode given at construction choosing which. Room's delete-or-update adapter
 * prepares the statement from createQuery and calls bind per entity, so for a given mode both
 * methods must take the same branch: mode 0 binds one placeholder and the other modes bind
 * thirteen. The update branches write every column, so the stored row takes the entity's values
 * wholesale, including NULL timestamps.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.brewing.project.ABVRecording
import projects.UuidConverter

class AbvRecordingUpdateAdapter(
    private val database: ProjectDao,
    private val mode: Int
) : EntityDeleteOrUpdateAdapter<ABVRecording>() {

    override fun createQuery(): String {
        return when (mode) {
            // Mode 0 deletes by primary key. Only the entity's id is used, and a missing row is
            // simply not deleted.
            0 -> "DELETE FROM `abvRecording` WHERE `id` = ?"
            // Mode 1 states OR ABORT explicitly. The else branch's plain UPDATE follows the
            // conflict rule of the table's constraints, which is ABORT unless the schema sets
            // another. Either way, a conflict such as setting a unique value another row already
            // holds stops the statement and undoes its changes.
            1 -> "UPDATE OR ABORT `abvRecording` SET `id` = ?,`projectId` = ?,`density` = ?,`densitymeterTemperature` = ?,`refractiveIndex` = ?,`zalvezaTemperature` = ?,`abvCalculationMethod` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`syncState` = ? WHERE `id` = ?"
            else -> "UPDATE `abvRecording` SET `id` = ?,`projectId` = ?,`density` = ?,`densitymeterTemperature` = ?,`refractiveIndex` = ?,`zalvezaTemperature` = ?,`abvCalculationMethod` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`syncState` = ? WHERE `id` = ?"
        }
    }

    override fun bind(statement: SQLiteStatement, entity: ABVRecording) {
        when (mode) {
            // The DELETE has a single placeholder, so only position 1 is bound.
            0 -> {
                val _tmpRecordingId: String? = UuidConverter.fromUuid(entity.id)
                if (_tmpRecordingId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmpRecordingId)
                }
            }
            1 -> {
                // Positions 1 to 12 fill the SET list in the same order and with the same
                // converters as AbvRecordingInsertAdapter, so both adapters store a recording
                // identically.
                val _tmpRecordingId: String? = UuidConverter.fromUuid(entity.id)
                if (_tmpRecordingId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmpRecordingId)
                }
                val _tmpProjectId: String? = UuidConverter.fromUuid(entity.projectId)
                if (_tmpProjectId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpProjectId)
                }
                statement.bindDouble(3, entity.density)
                statement.bindDouble(4, entity.densitymeterTemperature)
                statement.bindDouble(5, entity.refractiveIndex)
                statement.bindDouble(6, entity.zalvezaTemperature)
                val _tmp: String =
                    ProjectDao.fromAbvCalculationMethod(database, entity.abvCalculationMethod)
                statement.bindText(7, _tmp)
                statement.bindLong(8, entity.createdAt)
                // Because every column is overwritten, a null timestamp on the entity clears the
                // stored value.
                val _tmpUpdatedAt: Long? = entity.updatedAt
                if (_tmpUpdatedAt == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpUpdatedAt)
                }
                val _tmpDeletedAt: Long? = entity.deletedAt
                if (_tmpDeletedAt == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmpDeletedAt)
                }
                val _tmpArchivedAt: Long? = entity.archivedAt
                if (_tmpArchivedAt == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmpArchivedAt)
                }
                val _tmp_1: String =
                    ProjectDao.fromSyncState(database, entity.syncState)
                statement.bindText(12, _tmp_1)
                // Position 13 is the WHERE key and holds the same id as position 1, so the row
                // keeps its id. If no row has that id, nothing is updated and no error is raised.
                val _tmpId: String? = UuidConverter.fromUuid(entity.id)
                if (_tmpId == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpId)
                }
            }
            else -> {
                // Same thirteen bindings as mode 1; only the conflict clause in the SQL differs.
                val _tmpRecordingId: String? = UuidConverter.fromUuid(entity.id)
                if (_tmpRecordingId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmpRecordingId)
                }
                val _tmpProjectId: String? = UuidConverter.fromUuid(entity.projectId)
                if (_tmpProjectId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpProjectId)
                }
                statement.bindDouble(3, entity.density)
                statement.bindDouble(4, entity.densitymeterTemperature)
                statement.bindDouble(5, entity.refractiveIndex)
                statement.bindDouble(6, entity.zalvezaTemperature)
                val _tmp: String =
                    ProjectDao.fromAbvCalculationMethod(database, entity.abvCalculationMethod)
                statement.bindText(7, _tmp)
                statement.bindLong(8, entity.createdAt)
                val _tmpUpdatedAt: Long? = entity.updatedAt
                if (_tmpUpdatedAt == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpUpdatedAt)
                }
                val _tmpDeletedAt: Long? = entity.deletedAt
                if (_tmpDeletedAt == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmpDeletedAt)
                }
                val _tmpArchivedAt: Long? = entity.archivedAt
                if (_tmpArchivedAt == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmpArchivedAt)
                }
                val _tmp_1: String =
                    ProjectDao.fromSyncState(database, entity.syncState)
                statement.bindText(12, _tmp_1)
                val _tmpId: String? = UuidConverter.fromUuid(entity.id)
                if (_tmpId == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpId)
                }
            }
        }

    }
}
