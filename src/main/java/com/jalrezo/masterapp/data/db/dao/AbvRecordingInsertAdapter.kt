/*
 * Binds ABVRecording entities into a parameterized INSERT on the abvRecording table for Room's
 * insert adapter, which prepares the statement from createQuery and calls bind once per entity.
 * The mode given at construction picks only the conflict rule. createQuery and bind both read it,
 * and in every mode the twelve placeholders are filled in the column order of the SQL. UUIDs, the
 * calculation method and the sync state are turned into text through converters, and optional
 * timestamps are bound as SQL NULL when absent.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.brewing.project.ABVRecording
import projects.UuidConverter

/**
 * The ProjectDao instance is not used to run queries here; it is only passed to the
 * fromAbvCalculationMethod and fromSyncState converter calls.
 */
class AbvRecordingInsertAdapter(
    private val database: ProjectDao,
    private val mode: Int
) : EntityInsertAdapter<ABVRecording>() {

    override fun createQuery(): String {
        // Mode 0 uses INSERT OR IGNORE, so an entity whose row would break a uniqueness or
        // primary-key constraint, such as an id already stored, is skipped without error. Any
        // other mode uses plain INSERT, where such a conflict fails the statement under the
        // table's conflict rule, which is ABORT unless the schema sets another.
        return when (mode) {
            0 -> "INSERT OR IGNORE INTO `abvRecording` (`id`,`projectId`,`density`,`densitymeterTemperature`,`refractiveIndex`,`zalvezaTemperature`,`abvCalculationMethod`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT INTO `abvRecording` (`id`,`projectId`,`density`,`densitymeterTemperature`,`refractiveIndex`,`zalvezaTemperature`,`abvCalculationMethod`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    override fun bind(statement: SQLiteStatement, entity: ABVRecording) {
        // Both branches bind the same values at the same positions. Placeholder indices are
        // 1-based and must match the column list in createQuery, so a new column needs a bind at
        // its position in both branches.
        when (mode) {
            0 -> {
                // bindText takes a non-null String, so a null converter result is bound with
                // bindNull instead.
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
                // Written as converter text at position 7. UnsyncedRecordingsQuery reads it back
                // through ProjectDao.toAbvCalculationMethod, so the two conversions have to agree
                // on the text form.
                val _tmp: String =
                    ProjectDao.fromAbvCalculationMethod(database, entity.abvCalculationMethod)
                statement.bindText(7, _tmp)
                statement.bindLong(8, entity.createdAt)
                // createdAt is always bound, while updatedAt, deletedAt and archivedAt become NULL
                // when absent; for example, a recording never archived stores NULL at position 11.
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
                // The sync state text at position 12 is the value UnsyncedRecordingsQuery compares
                // against 'synced'.
                val _tmp_1: String =
                    ProjectDao.fromSyncState(database, entity.syncState)
                statement.bindText(12, _tmp_1)
            }
            else -> {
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
            }
        }

    }
}
