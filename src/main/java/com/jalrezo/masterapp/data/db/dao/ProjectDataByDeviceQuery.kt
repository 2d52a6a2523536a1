/*
 * Reads or deletes the projectData rows of one project and one device type on the connection it is
 * invoked with. The constructor used picks the operation: the one taking deviceType first sets
 * mode 1 for the delete, and the one taking database first sets mode 0 for the select, so swapping
 * argument order silently swaps the operation. The select maps each row to a ProjectData and
 * returns the list, while the delete returns Unit, which is why invoke is typed Any? and callers
 * must cast. Each statement is closed in a finally block, also when binding or reading throws.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.jalrezo.masterapp.data.model.local.SyncState
import app.brewing.project.ProjectData
import projects.UuidConverter
import java.util.UUID

class ProjectDataByDeviceQuery : Function1<SQLiteConnection, Any?> {
    /**
     * 0 selects and any other value deletes. It is fixed by the constructor and never changes
     * afterward.
     */
    private val mode: Int
    private val deviceType: Int
    private val database: ProjectRecordingDao
    private val projectId: UUID

    /**
     * Delete form, chosen by the deviceType-first parameter order.
     */
    constructor(deviceType: Int, database: ProjectRecordingDao, projectId: UUID) {
        this.mode = 1
        this.deviceType = deviceType
        this.database = database
        this.projectId = projectId
    }

    /**
     * Select form, chosen by the database-first parameter order.
     */
    constructor(database: ProjectRecordingDao, projectId: UUID, deviceType: Int) {
        this.mode = 0
        this.database = database
        this.projectId = projectId
        this.deviceType = deviceType
    }

    override fun invoke(connection: SQLiteConnection): Any? {
        when (mode) {
            0 -> {
                // Placeholder 1 is the project id and 2 is the device type. The delete query below
                // uses the opposite order, so each branch binds its own positions.
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM projectData WHERE projectId = ? AND deviceType = ?")
                try {
                    // A null converter result is bound as NULL. Since projectId = NULL is never
                    // true in SQL, the select then returns an empty list, and the delete removes
                    // nothing.
                    val _tmp: String? = UuidConverter.fromUuid(projectId)
                    if (_tmp == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmp)
                    }
                    // The Int widens to Long for binding; for example, device type 3 is bound as
                    // 3L.
                    _stmt.bindLong(2, deviceType.toLong())
                    // Column positions are looked up by name once before the loop, so the order of
                    // SELECT * columns does not matter. A missing column throws before any row is
                    // read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
                    val _columnIndexOfTemperature: Int =
                        getColumnIndexOrThrow(_stmt, "temperature")
                    val _columnIndexOfMeasuredValue: Int =
                        getColumnIndexOrThrow(_stmt, "measuredValue")
                    val _columnIndexOfManualValue: Int =
                        getColumnIndexOrThrow(_stmt, "manualValue")
                    val _columnIndexOfManualUnit: Int =
                        getColumnIndexOrThrow(_stmt, "manualUnit")
                    val _columnIndexOfDeviceType: Int =
                        getColumnIndexOrThrow(_stmt, "deviceType")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                    val _columnIndexOfArchivedAt: Int =
                        getColumnIndexOrThrow(_stmt, "archivedAt")
                    val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
                    val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
                    val _columnIndexOfSyncState: Int =
                        getColumnIndexOrThrow(_stmt, "syncState")
                    // Stays empty, not null, when no row matches.
                    val _result: MutableList<ProjectData> = mutableListOf<ProjectData>()
                    // Each step advances to the next row, and the loop ends when none remain.
                    while (_stmt.step()) {
                        val _item: ProjectData
                        // id and projectId are required. A NULL column, or text the converter
                        // turns into null, throws IllegalStateException and abandons the whole
                        // read rather than skipping the row.
                        val _tmpId: UUID
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmp_3: UUID? = UuidConverter.toUuid(_tmp_1)
                        if (_tmp_3 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                        } else {
                            _tmpId = _tmp_3
                        }
                        val _tmpProjectId_1: UUID
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfProjectId)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfProjectId)
                        }
                        val _tmp_4: UUID? = UuidConverter.toUuid(_tmp_2)
                        if (_tmp_4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                        } else {
                            _tmpProjectId_1 = _tmp_4
                        }
                        // temperature is read without a NULL check as a non-null Double, while
                        // measuredValue and manualValue keep a stored NULL as null.
                        val _tmpTemperature: Double
                        _tmpTemperature = _stmt.getDouble(_columnIndexOfTemperature)
                        val _tmpMeasuredValue: Double?
                        _tmpMeasuredValue =
                            if (_stmt.isNull(_columnIndexOfMeasuredValue)) null else _stmt.getDouble(
                                _columnIndexOfMeasuredValue
                            )
                        val _tmpManualValue: Double?
                        _tmpManualValue =
                            if (_stmt.isNull(_columnIndexOfManualValue)) null else _stmt.getDouble(
                                _columnIndexOfManualValue
                            )
                        val _tmpManualUnit: String?
                        if (_stmt.isNull(_columnIndexOfManualUnit)) {
                            _tmpManualUnit = null
                        } else {
                            _tmpManualUnit = _stmt.getText(_columnIndexOfManualUnit)
                        }
                        val _tmpDeviceType: Int
                        // Stored as an integer and narrowed to Int with toInt.
                        _tmpDeviceType = _stmt.getLong(_columnIndexOfDeviceType).toInt()
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        // The three timestamps after createdAt are optional and map NULL to null.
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
                        val _tmpNotes: String?
                        if (_stmt.isNull(_columnIndexOfNotes)) {
                            _tmpNotes = null
                        } else {
                            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
                        }
                        val _tmpLabel: String?
                        if (_stmt.isNull(_columnIndexOfLabel)) {
                            _tmpLabel = null
                        } else {
                            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                        }
                        val _tmpSyncState: SyncState
                        // syncState is read as text without a NULL check and converted by the DAO
                        // instance's toSyncState.
                        _tmpSyncState = database.toSyncState(_stmt.getText(_columnIndexOfSyncState))
                        // Values are passed positionally in the ProjectData constructor's order,
                        // so a change to that constructor must be mirrored here.
                        _item = ProjectData(_tmpId, _tmpProjectId_1, _tmpTemperature, _tmpMeasuredValue, _tmpManualValue, _tmpManualUnit, _tmpDeviceType, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpArchivedAt, _tmpNotes, _tmpLabel, _tmpSyncState)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Delete branch: placeholder 1 is the device type and 2 is the project id.
                val _stmt: SQLiteStatement = connection.prepare("DELETE FROM projectData WHERE deviceType = ? AND projectId = ?")
                try {
                    _stmt.bindLong(1, deviceType.toLong())
                    val _tmp: String? = UuidConverter.fromUuid(projectId)
                    if (_tmp == null) {
                        _stmt.bindNull(2)
                    } else {
                        _stmt.bindText(2, _tmp)
                    }
                    // A single step runs the DELETE. The removed-row count is not reported, and
                    // zero matching rows is not an error.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Reached only after the finally block has closed the statement.
                return Unit
            }
        }
    }
}
