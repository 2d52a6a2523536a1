/*
 * Inserts one ProjectData as a row of the `projectData` table. Room prepares the SQL from
 * createQuery and then calls bind for each entity, which fills the fourteen placeholders in column
 * order. The UUID fields are turned into text by the DAO's uuidConverter, and syncState by the
 * DAO's syncStateToString. So the insert depends on the ProjectRecordingDao it was built with, as
 * well as on the order of the columns.
 */
package com.jalrezo.masterapp.data.db.dao

import app.brewing.project.ProjectData

/**
 * Binds [ProjectData] rows into the `projectData` table.
 * A [mode] of 0 inserts with OR IGNORE, any other value uses a plain INSERT.
 */
class ProjectDataInsertionAdapter(
    val database: ProjectRecordingDao,
    val mode: Int,
) : androidx.room.EntityInsertAdapter<ProjectData>() {
    public override fun createQuery(): String {
        // The fourteen columns are the same, in the same order, in both statements, and bind's
        // indexes 1 to 14 follow that order. Reordering a column means changing both strings and
        // bind.
        return when (mode) {
            0 -> "INSERT OR IGNORE INTO `projectData` (`id`,`projectId`,`temperature`,`measuredValue`,`manualValue`,`manualUnit`,`deviceType`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`notes`,`label`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT INTO `projectData` (`id`,`projectId`,`temperature`,`measuredValue`,`manualValue`,`manualUnit`,`deviceType`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`notes`,`label`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    public override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: ProjectData) {
        // uuidToString is called inside the converter's scope, and its result is nullable. If the
        // converter returns null for an id, NULL is bound instead of text.
        val _tmp: String? = with(database.uuidConverter) {
            uuidToString(entity.id)
        }
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        // projectId goes through the same converter and the same null check as id.
        val _tmp_1: String? = with(database.uuidConverter) {
            uuidToString(entity.projectId)
        }
        if (_tmp_1 == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmp_1)
        }
        // temperature is non-null and is always bound as a double. The two values that follow it
        // may be null.
        statement.bindDouble(3, entity.temperature)
        val _tmpMeasuredValue: Double? = entity.measuredValue
        if (_tmpMeasuredValue == null) {
            statement.bindNull(4)
        } else {
            statement.bindDouble(4, _tmpMeasuredValue)
        }
        val _tmpManualValue: Double? = entity.manualValue
        if (_tmpManualValue == null) {
            statement.bindNull(5)
        } else {
            statement.bindDouble(5, _tmpManualValue)
        }
        val _tmpManualUnit: String? = entity.manualUnit
        if (_tmpManualUnit == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpManualUnit)
        }
        // deviceType is an Int here, not an enum, so it is only widened to Long before binding.
        statement.bindLong(7, entity.deviceType.toLong())
        statement.bindLong(8, entity.createdAt)
        // Unlike Device, updatedAt is nullable in this table. deletedAt and archivedAt are also
        // nullable.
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
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpNotes)
        }
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpLabel)
        }
        // syncStateToString returns a non-null String, so column 14 is never bound as NULL.
        val _tmp_2: String = database.syncStateToString(entity.syncState)
        statement.bindText(14, _tmp_2)
    }
}
