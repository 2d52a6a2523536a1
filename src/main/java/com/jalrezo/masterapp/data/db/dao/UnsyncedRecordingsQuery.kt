/*
 * Loads abvRecording rows on the given connection and returns them as ABVRecording objects in a
 * list of SyncableEntity. Mode 0 returns rows whose syncState text is not 'synced' and for which
 * the EXISTS subquery on the project table finds a row. Any other mode returns every recording
 * with neither archivedAt nor deletedAt set, newest createdAt first, whatever its sync state. Both
 * branches map rows the same way: the constructor gets every stored column except syncState, which
 * is set on the built object afterward.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import app.brewing.project.ABVRecording
import app.brewing.project.SyncableEntity
import projects.UuidConverter
import java.util.UUID

class UnsyncedRecordingsQuery(
    private val database: ProjectDao,
    private val mode: Int
) : Function1<SQLiteConnection, ArrayList<SyncableEntity>> {

    override fun invoke(connection: SQLiteConnection): ArrayList<SyncableEntity> {
        when (mode) {
            0 -> {
                // A comparison with NULL is never true in SQL, so a row whose syncState is NULL is
                // left out too; only the exact text 'synced' counts as synced. With no ORDER BY,
                // the row order is whatever SQLite yields.
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM abvRecording data WHERE EXISTS (SELECT 1 FROM project WHERE projectId = data.projectId) AND syncState != 'synced'")
                try {
                    // Positions are resolved by name before any row is read, so SELECT * column
                    // order does not matter, and a renamed or missing column throws here.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
                    val _columnIndexOfDensity: Int = getColumnIndexOrThrow(_stmt, "density")
                    val _columnIndexOfDensitymeterTemperature: Int = getColumnIndexOrThrow(_stmt, "densitymeterTemperature")
                    val _columnIndexOfRefractiveIndex: Int =
                        getColumnIndexOrThrow(_stmt, "refractiveIndex")
                    val _columnIndexOfZalvezaTemperature: Int =
                        getColumnIndexOrThrow(_stmt, "zalvezaTemperature")
                    val _columnIndexOfAbvCalculationMethod: Int =
                        getColumnIndexOrThrow(_stmt, "abvCalculationMethod")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                    val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
                    val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
                    // Every element is an ABVRecording held as SyncableEntity. The list is empty,
                    // never null, when no row matches.
                    val _result: ArrayList<SyncableEntity> = arrayListOf<SyncableEntity>()
                    while (_stmt.step()) {
                        val _item: SyncableEntity
                        // id and projectId must convert to UUIDs. A NULL column, or text the
                        // converter maps to null, throws IllegalStateException and aborts the
                        // whole load, not just that row.
                        val _tmpRecordingId: UUID
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmp_2: UUID? = UuidConverter.toUuid(_tmp)
                        if (_tmp_2 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                        } else {
                            _tmpRecordingId = _tmp_2
                        }
                        val _tmpProjectId: UUID
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfProjectId)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfProjectId)
                        }
                        val _tmp_3: UUID? = UuidConverter.toUuid(_tmp_1)
                        if (_tmp_3 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                        } else {
                            _tmpProjectId = _tmp_3
                        }
                        // The four measurement columns are read without NULL checks and treated as
                        // always present.
                        val _tmpDensity: Double
                        _tmpDensity = _stmt.getDouble(_columnIndexOfDensity)
                        val _tmpDensitymeterTemperature: Double
                        _tmpDensitymeterTemperature = _stmt.getDouble(_columnIndexOfDensitymeterTemperature)
                        val _tmpRefractiveIndex: Double
                        _tmpRefractiveIndex = _stmt.getDouble(_columnIndexOfRefractiveIndex)
                        val _tmpZalvezaTemperature: Double
                        _tmpZalvezaTemperature = _stmt.getDouble(_columnIndexOfZalvezaTemperature)
                        val _tmpAbvCalculationMethod: ABVCalculationMethod
                        // The calculation method text is turned back into the enum by
                        // ProjectDao.toAbvCalculationMethod, the counterpart of the converter the
                        // insert and update adapters use.
                        _tmpAbvCalculationMethod = ProjectDao.toAbvCalculationMethod(_stmt.getText(_columnIndexOfAbvCalculationMethod))
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        // Optional timestamps map a stored NULL to null.
                        val _tmpUpdatedAt: Long?
                        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null
                        } else {
                            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                        }
                        val _tmpDeletedAt: Long?
                        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                            _tmpDeletedAt = null
                        } else {
                            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
                        }
                        val _tmpArchivedAt: Long?
                        if (_stmt.isNull(_columnIndexOfArchivedAt)) {
                            _tmpArchivedAt = null
                        } else {
                            _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
                        }
                        // The constructor takes eleven values, and syncState is not among them.
                        _item =
                            ABVRecording(_tmpRecordingId, _tmpProjectId, _tmpDensity, _tmpDensitymeterTemperature, _tmpRefractiveIndex, _tmpZalvezaTemperature, _tmpAbvCalculationMethod, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpArchivedAt)
                        // syncState is read without a NULL check and then assigned on the built
                        // entity, so the returned object carries the stored state.
                        val _tmpSyncState: SyncState
                        _tmpSyncState = ProjectDao.toSyncState(_stmt.getText(_columnIndexOfSyncState))
                        _item.syncState = _tmpSyncState
                        _result.add(_item)
                    }
                    // The return sits inside try, and the finally block still closes the
                    // statement.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // This branch has no sync-state or project filter. Archived and soft-deleted rows
                // are left out, and ORDER BY createdAt DESC puts a recording created at 2000 ahead
                // of one created at 1500.
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM abvRecording WHERE archivedAt IS NULL AND deletedAt IS NULL ORDER BY createdAt DESC")
                try {
                    // Same by-name column lookup as mode 0.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
                    val _columnIndexOfDensity: Int = getColumnIndexOrThrow(_stmt, "density")
                    val _columnIndexOfDensitymeterTemperature: Int = getColumnIndexOrThrow(_stmt, "densitymeterTemperature")
                    val _columnIndexOfRefractiveIndex: Int =
                        getColumnIndexOrThrow(_stmt, "refractiveIndex")
                    val _columnIndexOfZalvezaTemperature: Int =
                        getColumnIndexOrThrow(_stmt, "zalvezaTemperature")
                    val _columnIndexOfAbvCalculationMethod: Int =
                        getColumnIndexOrThrow(_stmt, "abvCalculationMethod")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                    val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
                    val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
                    val _result: ArrayList<SyncableEntity> = arrayListOf<SyncableEntity>()
                    // The mapping below repeats mode 0 step for step, so a change to one branch's
                    // mapping needs the same change in the other.
                    while (_stmt.step()) {
                        val _item: SyncableEntity
                        // A NULL or unconvertible id or projectId throws IllegalStateException
                        // here as well.
                        val _tmpRecordingId: UUID
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmp_2: UUID? = UuidConverter.toUuid(_tmp)
                        if (_tmp_2 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                        } else {
                            _tmpRecordingId = _tmp_2
                        }
                        val _tmpProjectId: UUID
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfProjectId)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfProjectId)
                        }
                        val _tmp_3: UUID? = UuidConverter.toUuid(_tmp_1)
                        if (_tmp_3 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                        } else {
                            _tmpProjectId = _tmp_3
                        }
                        // Measurements are read as non-null doubles, as in mode 0.
                        val _tmpDensity: Double
                        _tmpDensity = _stmt.getDouble(_columnIndexOfDensity)
                        val _tmpDensitymeterTemperature: Double
                        _tmpDensitymeterTemperature = _stmt.getDouble(_columnIndexOfDensitymeterTemperature)
                        val _tmpRefractiveIndex: Double
                        _tmpRefractiveIndex = _stmt.getDouble(_columnIndexOfRefractiveIndex)
                        val _tmpZalvezaTemperature: Double
                        _tmpZalvezaTemperature = _stmt.getDouble(_columnIndexOfZalvezaTemperature)
                        val _tmpAbvCalculationMethod: ABVCalculationMethod
                        // Uses the same enum conversion as mode 0.
                        _tmpAbvCalculationMethod = ProjectDao.toAbvCalculationMethod(_stmt.getText(_columnIndexOfAbvCalculationMethod))
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        // The WHERE clause keeps only rows where deletedAt and archivedAt are
                        // NULL, so in this branch those two reads always yield null.
                        val _tmpUpdatedAt: Long?
                        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null
                        } else {
                            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                        }
                        val _tmpDeletedAt: Long?
                        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                            _tmpDeletedAt = null
                        } else {
                            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
                        }
                        val _tmpArchivedAt: Long?
                        if (_stmt.isNull(_columnIndexOfArchivedAt)) {
                            _tmpArchivedAt = null
                        } else {
                            _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
                        }
                        // Built from eleven stored values; syncState is set next.
                        _item =
                            ABVRecording(_tmpRecordingId, _tmpProjectId, _tmpDensity, _tmpDensitymeterTemperature, _tmpRefractiveIndex, _tmpZalvezaTemperature, _tmpAbvCalculationMethod, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpArchivedAt)
                        val _tmpSyncState: SyncState
                        // The stored sync state is copied onto the entity, so callers see each
                        // row's actual state even though this branch does not filter on it.
                        _tmpSyncState = ProjectDao.toSyncState(_stmt.getText(_columnIndexOfSyncState))
                        _item.syncState = _tmpSyncState
                        _result.add(_item)
                    }
                    // Returned from inside try; the statement is closed by the finally block.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
