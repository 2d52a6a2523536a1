/*
 * Runs one of four fixed SELECT * queries on projectData, chosen by `$sql`, and maps every
 * returned row into a ProjectData. The same column mapping is used in each branch. Each branch
 * prepares its statement inside use, resolves the fourteen column positions by name, steps through
 * all rows and collects them into a mutable list, which is empty when no row matches. The DAO
 * supplies uuidConverter for the two id columns and toSyncState for the stored sync state.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.jalrezo.masterapp.data.model.local.SyncState
import app.brewing.project.ProjectData
import java.util.UUID

// `$sql` selects which projectData query is run.
class ProjectDataQuery(
    val `$dao`: ProjectRecordingDao,
    val `$sql`: Int
) : (SQLiteConnection) -> List<ProjectData> {
    
    /**
     * Values 0, 1 and 2 pick a filtered query. Every other value, negative ones included, runs the
     * listing in the else branch, so an unexpected `$sql` returns rows instead of failing.
     */
    override fun invoke(_connection: SQLiteConnection): List<ProjectData> = when (`$sql`) {
        // Keeps rows that have a manualValue but no manualUnit. A manualValue of 1.05 with
        // manualUnit NULL is returned, the same value with any unit is not, and a row whose
        // manualValue is NULL is never returned. There is no ORDER BY, so the rows come in
        // whatever order SQLite yields.
        0 -> _connection.prepare("SELECT * FROM projectData WHERE (manualValue IS NOT NULL AND manualUnit IS NULL)").use {
            res1 ->
            val _columnIndexOfId = getColumnIndexOrThrow(res1, "id")
            val _columnIndexOfProjectId = getColumnIndexOrThrow(res1, "projectId")
            val _columnIndexOfTemperature = getColumnIndexOrThrow(res1, "temperature")
            val _columnIndexOfMeasuredValue = getColumnIndexOrThrow(res1, "measuredValue")
            val _columnIndexOfManualValue = getColumnIndexOrThrow(res1, "manualValue")
            val _columnIndexOfManualUnit = getColumnIndexOrThrow(res1, "manualUnit")
            val _columnIndexOfDeviceType = getColumnIndexOrThrow(res1, "deviceType")
            val _columnIndexOfCreatedAt = getColumnIndexOrThrow(res1, "createdAt")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(res1, "updatedAt")
            val _columnIndexOfDeletedAt = getColumnIndexOrThrow(res1, "deletedAt")
            val _columnIndexOfArchivedAt = getColumnIndexOrThrow(res1, "archivedAt")
            val _columnIndexOfNotes = getColumnIndexOrThrow(res1, "notes")
            val _columnIndexOfLabel = getColumnIndexOrThrow(res1, "label")
            val _columnIndexOfSyncState = getColumnIndexOrThrow(res1, "syncState")
            // Rows are appended in step order. With no matching row the loop never runs, and the
            // empty list is returned.
            val _result = mutableListOf<ProjectData>()
            while (res1.step()) {
                val _item: ProjectData
                val _tmpId: UUID
                // id is read as text only when it is not NULL. A NULL reaches the converter as
                // null.
                val _tmp: String?
                if (res1.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = res1.getText(_columnIndexOfId)
                }
                // The converter is fetched from the DAO once per row and used for both id columns.
                // A null result for either aborts the whole query with error, and any rows already
                // collected are discarded.
                val uuidConverter = this.`$dao`.uuidConverter
                _tmpId = uuidConverter.toUuid(_tmp) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                val _tmpProjectId: UUID
                val _tmp_1: String?
                if (res1.isNull(_columnIndexOfProjectId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = res1.getText(_columnIndexOfProjectId)
                }
                // projectId gets the same treatment as id: text, then the converter, then error on
                // null. This branch does not check that a matching project row exists.
                _tmpProjectId = uuidConverter.toUuid(_tmp_1) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                val _tmpTemperature: Double
                // temperature is read without an isNull check, and its ProjectData field is a
                // non-null Double.
                _tmpTemperature = res1.getDouble(_columnIndexOfTemperature)
                // Nullable numeric columns are checked with isNull first, since getDouble and
                // getLong return primitives and cannot give null. A NULL measuredValue becomes
                // null instead of a number.
                val _tmpMeasuredValue: Double?
                if (res1.isNull(_columnIndexOfMeasuredValue)) {
                    _tmpMeasuredValue = null
                } else {
                    _tmpMeasuredValue = res1.getDouble(_columnIndexOfMeasuredValue)
                }
                val _tmpManualValue: Double?
                if (res1.isNull(_columnIndexOfManualValue)) {
                    _tmpManualValue = null
                } else {
                    // Branch 0 only returns rows with a non-null manualValue, so this path is the
                    // one taken here. The manualUnit read below always yields null for these rows.
                    _tmpManualValue = res1.getDouble(_columnIndexOfManualValue)
                }
                val _tmpManualUnit: String?
                if (res1.isNull(_columnIndexOfManualUnit)) {
                    _tmpManualUnit = null
                } else {
                    _tmpManualUnit = res1.getText(_columnIndexOfManualUnit)
                }
                val _tmpDeviceType: Int
                // The stored integer is narrowed with toInt, keeping the low 32 bits, so
                // 4294967299 would map to 3.
                _tmpDeviceType = res1.getLong(_columnIndexOfDeviceType).toInt()
                val _tmpCreatedAt: Long
                _tmpCreatedAt = res1.getLong(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: Long?
                if (res1.isNull(_columnIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null
                } else {
                    // updatedAt, deletedAt and archivedAt are optional integer timestamps. NULL
                    // maps to null, and any stored integer maps to its Long value.
                    _tmpUpdatedAt = res1.getLong(_columnIndexOfUpdatedAt)
                }
                val _tmpDeletedAt: Long?
                if (res1.isNull(_columnIndexOfDeletedAt)) {
                    _tmpDeletedAt = null
                } else {
                    _tmpDeletedAt = res1.getLong(_columnIndexOfDeletedAt)
                }
                val _tmpArchivedAt: Long?
                if (res1.isNull(_columnIndexOfArchivedAt)) {
                    _tmpArchivedAt = null
                } else {
                    _tmpArchivedAt = res1.getLong(_columnIndexOfArchivedAt)
                }
                val _tmpNotes: String?
                if (res1.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null
                } else {
                    // notes and label are free text. Only isNull decides whether the field is
                    // null; the text's content plays no part.
                    _tmpNotes = res1.getText(_columnIndexOfNotes)
                }
                val _tmpLabel: String?
                if (res1.isNull(_columnIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = res1.getText(_columnIndexOfLabel)
                }
                val _tmpSyncState: SyncState
                val _tmp_2: String
                // syncState is read without an isNull check and passed to the DAO's toSyncState,
                // whose result becomes the row's SyncState.
                _tmp_2 = res1.getText(_columnIndexOfSyncState)
                _tmpSyncState = this.`$dao`.toSyncState(_tmp_2)
                // All fourteen values go positionally into ProjectData, so their order must match
                // its constructor. The same call appears in each of the four branches, so a schema
                // change means editing all four.
                _item = ProjectData(_tmpId,_tmpProjectId,_tmpTemperature,_tmpMeasuredValue,_tmpManualValue,_tmpManualUnit,_tmpDeviceType,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt,_tmpNotes,_tmpLabel,_tmpSyncState)
                _result.add(_item)
            }
            // The list is the value of use, so the statement is closed before the list is
            // returned, and also when mapping throws.
            _result
        }
        // Keeps rows that are neither archived nor deleted and whose deviceType is exactly 99. A
        // row with deviceType 99 but a set archivedAt is left out, as is one with deviceType 98
        // and both timestamps NULL. The results are unordered.
        1 -> _connection.prepare("SELECT * FROM projectData WHERE archivedAt IS NULL AND deletedAt IS NULL AND deviceType = 99").use {
            res1 ->
            val _columnIndexOfId = getColumnIndexOrThrow(res1, "id")
            val _columnIndexOfProjectId = getColumnIndexOrThrow(res1, "projectId")
            val _columnIndexOfTemperature = getColumnIndexOrThrow(res1, "temperature")
            val _columnIndexOfMeasuredValue = getColumnIndexOrThrow(res1, "measuredValue")
            val _columnIndexOfManualValue = getColumnIndexOrThrow(res1, "manualValue")
            val _columnIndexOfManualUnit = getColumnIndexOrThrow(res1, "manualUnit")
            val _columnIndexOfDeviceType = getColumnIndexOrThrow(res1, "deviceType")
            val _columnIndexOfCreatedAt = getColumnIndexOrThrow(res1, "createdAt")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(res1, "updatedAt")
            val _columnIndexOfDeletedAt = getColumnIndexOrThrow(res1, "deletedAt")
            val _columnIndexOfArchivedAt = getColumnIndexOrThrow(res1, "archivedAt")
            val _columnIndexOfNotes = getColumnIndexOrThrow(res1, "notes")
            val _columnIndexOfLabel = getColumnIndexOrThrow(res1, "label")
            val _columnIndexOfSyncState = getColumnIndexOrThrow(res1, "syncState")
            // Because of the filter, every mapped row here has archivedAt and deletedAt null and
            // deviceType 99.
            val _result = mutableListOf<ProjectData>()
            while (res1.step()) {
                val _item: ProjectData
                val _tmpId: UUID
                val _tmp: String?
                if (res1.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = res1.getText(_columnIndexOfId)
                }
                val uuidConverter = this.`$dao`.uuidConverter
                _tmpId = uuidConverter.toUuid(_tmp) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                val _tmpProjectId: UUID
                val _tmp_1: String?
                if (res1.isNull(_columnIndexOfProjectId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = res1.getText(_columnIndexOfProjectId)
                }
                _tmpProjectId = uuidConverter.toUuid(_tmp_1) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                val _tmpTemperature: Double
                _tmpTemperature = res1.getDouble(_columnIndexOfTemperature)
                val _tmpMeasuredValue: Double?
                if (res1.isNull(_columnIndexOfMeasuredValue)) {
                    // measuredValue can be null here, since branch 1 does not filter on it.
                    _tmpMeasuredValue = null
                } else {
                    _tmpMeasuredValue = res1.getDouble(_columnIndexOfMeasuredValue)
                }
                val _tmpManualValue: Double?
                if (res1.isNull(_columnIndexOfManualValue)) {
                    _tmpManualValue = null
                } else {
                    _tmpManualValue = res1.getDouble(_columnIndexOfManualValue)
                }
                val _tmpManualUnit: String?
                if (res1.isNull(_columnIndexOfManualUnit)) {
                    _tmpManualUnit = null
                } else {
                    _tmpManualUnit = res1.getText(_columnIndexOfManualUnit)
                }
                val _tmpDeviceType: Int
                // deviceType is still read from the row rather than set to 99, so the mapping
                // stays identical to the other branches.
                _tmpDeviceType = res1.getLong(_columnIndexOfDeviceType).toInt()
                val _tmpCreatedAt: Long
                _tmpCreatedAt = res1.getLong(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: Long?
                if (res1.isNull(_columnIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null
                } else {
                    _tmpUpdatedAt = res1.getLong(_columnIndexOfUpdatedAt)
                }
                val _tmpDeletedAt: Long?
                if (res1.isNull(_columnIndexOfDeletedAt)) {
                    _tmpDeletedAt = null
                } else {
                    _tmpDeletedAt = res1.getLong(_columnIndexOfDeletedAt)
                }
                val _tmpArchivedAt: Long?
                if (res1.isNull(_columnIndexOfArchivedAt)) {
                    _tmpArchivedAt = null
                } else {
                    _tmpArchivedAt = res1.getLong(_columnIndexOfArchivedAt)
                }
                val _tmpNotes: String?
                if (res1.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null
                } else {
                    _tmpNotes = res1.getText(_columnIndexOfNotes)
                }
                val _tmpLabel: String?
                if (res1.isNull(_columnIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = res1.getText(_columnIndexOfLabel)
                }
                val _tmpSyncState: SyncState
                val _tmp_2: String
                _tmp_2 = res1.getText(_columnIndexOfSyncState)
                _tmpSyncState = this.`$dao`.toSyncState(_tmp_2)
                // Each row becomes a new ProjectData built only from values copied out of the
                // statement, so the list stays usable after use closes it.
                _item = ProjectData(_tmpId,_tmpProjectId,_tmpTemperature,_tmpMeasuredValue,_tmpManualValue,_tmpManualUnit,_tmpDeviceType,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt,_tmpNotes,_tmpLabel,_tmpSyncState)
                _result.add(_item)
            }
            _result
        }
        // Keeps rows whose project exists, that are not yet 'synced' and hold at least one value.
        // Rows with deviceType 99 or higher are kept only when the final subquery returns a row,
        // which here compares finalGravityDataId and originalGravityDataId against data.id.
        2 -> _connection.prepare("SELECT * FROM projectData data WHERE EXISTS (SELECT 1 FROM project WHERE projectId = data.projectId) AND syncState != 'synced' AND (manualValue IS NOT NULL OR measuredValue IS NOT NULL) AND (deviceType < 99 OR (SELECT 1 FROM project WHERE finalGravityDataId = data.id OR originalGravityDataId = data.id))").use {
            // SQL three-valued logic applies. A row whose syncState is NULL fails `!= 'synced'`
            // and is dropped, as is a row with both manualValue and measuredValue NULL. For
            // example, a row with deviceType 5, measuredValue 1.02, syncState other than 'synced'
            // and an existing project is kept, whatever the last subquery returns.
            res1 ->
            val _columnIndexOfId = getColumnIndexOrThrow(res1, "id")
            val _columnIndexOfProjectId = getColumnIndexOrThrow(res1, "projectId")
            val _columnIndexOfTemperature = getColumnIndexOrThrow(res1, "temperature")
            val _columnIndexOfMeasuredValue = getColumnIndexOrThrow(res1, "measuredValue")
            val _columnIndexOfManualValue = getColumnIndexOrThrow(res1, "manualValue")
            val _columnIndexOfManualUnit = getColumnIndexOrThrow(res1, "manualUnit")
            val _columnIndexOfDeviceType = getColumnIndexOrThrow(res1, "deviceType")
            val _columnIndexOfCreatedAt = getColumnIndexOrThrow(res1, "createdAt")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(res1, "updatedAt")
            val _columnIndexOfDeletedAt = getColumnIndexOrThrow(res1, "deletedAt")
            val _columnIndexOfArchivedAt = getColumnIndexOrThrow(res1, "archivedAt")
            val _columnIndexOfNotes = getColumnIndexOrThrow(res1, "notes")
            val _columnIndexOfLabel = getColumnIndexOrThrow(res1, "label")
            val _columnIndexOfSyncState = getColumnIndexOrThrow(res1, "syncState")
            // There is no ORDER BY here either, so the list order is unspecified.
            val _result = mutableListOf<ProjectData>()
            while (res1.step()) {
                val _item: ProjectData
                val _tmpId: UUID
                val _tmp: String?
                if (res1.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = res1.getText(_columnIndexOfId)
                }
                val uuidConverter = this.`$dao`.uuidConverter
                // A row that passes the filter can still abort the query: a NULL id or projectId,
                // or one the converter maps to null, throws here.
                _tmpId = uuidConverter.toUuid(_tmp) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                val _tmpProjectId: UUID
                val _tmp_1: String?
                if (res1.isNull(_columnIndexOfProjectId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = res1.getText(_columnIndexOfProjectId)
                }
                // The EXISTS clause ensures that some project row has this projectId, but the
                // value is still converted and checked as in the other branches.
                _tmpProjectId = uuidConverter.toUuid(_tmp_1) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                val _tmpTemperature: Double
                _tmpTemperature = res1.getDouble(_columnIndexOfTemperature)
                val _tmpMeasuredValue: Double?
                if (res1.isNull(_columnIndexOfMeasuredValue)) {
                    _tmpMeasuredValue = null
                } else {
                    // Every row this branch returns has at least one of measuredValue and
                    // manualValue non-null, though each is still read with its own isNull check.
                    _tmpMeasuredValue = res1.getDouble(_columnIndexOfMeasuredValue)
                }
                val _tmpManualValue: Double?
                if (res1.isNull(_columnIndexOfManualValue)) {
                    _tmpManualValue = null
                } else {
                    _tmpManualValue = res1.getDouble(_columnIndexOfManualValue)
                }
                val _tmpManualUnit: String?
                if (res1.isNull(_columnIndexOfManualUnit)) {
                    _tmpManualUnit = null
                } else {
                    _tmpManualUnit = res1.getText(_columnIndexOfManualUnit)
                }
                val _tmpDeviceType: Int
                // The deviceType read here is below 99 unless the project subquery matched this
                // row's id.
                _tmpDeviceType = res1.getLong(_columnIndexOfDeviceType).toInt()
                val _tmpCreatedAt: Long
                _tmpCreatedAt = res1.getLong(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: Long?
                if (res1.isNull(_columnIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null
                } else {
                    _tmpUpdatedAt = res1.getLong(_columnIndexOfUpdatedAt)
                }
                val _tmpDeletedAt: Long?
                if (res1.isNull(_columnIndexOfDeletedAt)) {
                    _tmpDeletedAt = null
                } else {
                    _tmpDeletedAt = res1.getLong(_columnIndexOfDeletedAt)
                }
                val _tmpArchivedAt: Long?
                if (res1.isNull(_columnIndexOfArchivedAt)) {
                    _tmpArchivedAt = null
                } else {
                    _tmpArchivedAt = res1.getLong(_columnIndexOfArchivedAt)
                }
                val _tmpNotes: String?
                if (res1.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null
                } else {
                    _tmpNotes = res1.getText(_columnIndexOfNotes)
                }
                val _tmpLabel: String?
                if (res1.isNull(_columnIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = res1.getText(_columnIndexOfLabel)
                }
                val _tmpSyncState: SyncState
                val _tmp_2: String
                _tmp_2 = res1.getText(_columnIndexOfSyncState)
                // Rows selected here have a syncState other than 'synced', so toSyncState only
                // sees those values in this branch.
                _tmpSyncState = this.`$dao`.toSyncState(_tmp_2)
                _item = ProjectData(_tmpId,_tmpProjectId,_tmpTemperature,_tmpMeasuredValue,_tmpManualValue,_tmpManualUnit,_tmpDeviceType,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt,_tmpNotes,_tmpLabel,_tmpSyncState)
                // The list can mix rows with device types below 99 and referenced rows at 99 or
                // above.
                _result.add(_item)
            }
            _result
        }
        else -> _connection.prepare("SELECT * FROM projectData WHERE archivedAt IS NULL AND deletedAt IS NULL ORDER BY createdAt DESC").use {
            // Lists every row that is neither archived nor deleted, across all device types,
            // newest createdAt first. For example, createdAt 100, 300 and 200 come back as 300,
            // 200, 100. Rows with equal createdAt have no defined relative order.
            res1 ->
            val _columnIndexOfId = getColumnIndexOrThrow(res1, "id")
            val _columnIndexOfProjectId = getColumnIndexOrThrow(res1, "projectId")
            val _columnIndexOfTemperature = getColumnIndexOrThrow(res1, "temperature")
            val _columnIndexOfMeasuredValue = getColumnIndexOrThrow(res1, "measuredValue")
            val _columnIndexOfManualValue = getColumnIndexOrThrow(res1, "manualValue")
            val _columnIndexOfManualUnit = getColumnIndexOrThrow(res1, "manualUnit")
            val _columnIndexOfDeviceType = getColumnIndexOrThrow(res1, "deviceType")
            val _columnIndexOfCreatedAt = getColumnIndexOrThrow(res1, "createdAt")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(res1, "updatedAt")
            val _columnIndexOfDeletedAt = getColumnIndexOrThrow(res1, "deletedAt")
            val _columnIndexOfArchivedAt = getColumnIndexOrThrow(res1, "archivedAt")
            val _columnIndexOfNotes = getColumnIndexOrThrow(res1, "notes")
            val _columnIndexOfLabel = getColumnIndexOrThrow(res1, "label")
            val _columnIndexOfSyncState = getColumnIndexOrThrow(res1, "syncState")
            // The loop appends in cursor order, so the list keeps the descending createdAt order
            // that SQLite produces.
            val _result = mutableListOf<ProjectData>()
            while (res1.step()) {
                val _item: ProjectData
                val _tmpId: UUID
                val _tmp: String?
                if (res1.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = res1.getText(_columnIndexOfId)
                }
                val uuidConverter = this.`$dao`.uuidConverter
                _tmpId = uuidConverter.toUuid(_tmp) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                val _tmpProjectId: UUID
                val _tmp_1: String?
                if (res1.isNull(_columnIndexOfProjectId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = res1.getText(_columnIndexOfProjectId)
                }
                _tmpProjectId = uuidConverter.toUuid(_tmp_1) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                val _tmpTemperature: Double
                _tmpTemperature = res1.getDouble(_columnIndexOfTemperature)
                val _tmpMeasuredValue: Double?
                if (res1.isNull(_columnIndexOfMeasuredValue)) {
                    _tmpMeasuredValue = null
                } else {
                    _tmpMeasuredValue = res1.getDouble(_columnIndexOfMeasuredValue)
                }
                val _tmpManualValue: Double?
                if (res1.isNull(_columnIndexOfManualValue)) {
                    _tmpManualValue = null
                } else {
                    _tmpManualValue = res1.getDouble(_columnIndexOfManualValue)
                }
                val _tmpManualUnit: String?
                if (res1.isNull(_columnIndexOfManualUnit)) {
                    _tmpManualUnit = null
                } else {
                    _tmpManualUnit = res1.getText(_columnIndexOfManualUnit)
                }
                val _tmpDeviceType: Int
                // deviceType is not restricted in this branch, so any stored value appears, 99
                // included.
                _tmpDeviceType = res1.getLong(_columnIndexOfDeviceType).toInt()
                val _tmpCreatedAt: Long
                // createdAt is read as a non-null Long and is also this query's sort key.
                _tmpCreatedAt = res1.getLong(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: Long?
                if (res1.isNull(_columnIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null
                } else {
                    _tmpUpdatedAt = res1.getLong(_columnIndexOfUpdatedAt)
                }
                val _tmpDeletedAt: Long?
                if (res1.isNull(_columnIndexOfDeletedAt)) {
                    _tmpDeletedAt = null
                } else {
                    _tmpDeletedAt = res1.getLong(_columnIndexOfDeletedAt)
                }
                val _tmpArchivedAt: Long?
                if (res1.isNull(_columnIndexOfArchivedAt)) {
                    _tmpArchivedAt = null
                } else {
                    _tmpArchivedAt = res1.getLong(_columnIndexOfArchivedAt)
                }
                val _tmpNotes: String?
                if (res1.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null
                } else {
                    _tmpNotes = res1.getText(_columnIndexOfNotes)
                }
                val _tmpLabel: String?
                if (res1.isNull(_columnIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = res1.getText(_columnIndexOfLabel)
                }
                val _tmpSyncState: SyncState
                val _tmp_2: String
                _tmp_2 = res1.getText(_columnIndexOfSyncState)
                _tmpSyncState = this.`$dao`.toSyncState(_tmp_2)
                _item = ProjectData(_tmpId,_tmpProjectId,_tmpTemperature,_tmpMeasuredValue,_tmpManualValue,_tmpManualUnit,_tmpDeviceType,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt,_tmpNotes,_tmpLabel,_tmpSyncState)
                _result.add(_item)
            }
            _result
        }
    }
}
