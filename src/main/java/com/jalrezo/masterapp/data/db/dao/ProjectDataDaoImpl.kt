/*
 * Runs one of several SQL statements on the projectData table, on a connection the caller passes
 * in, chosen by kind when the object is invoked as a function. Each statement binds one UUID,
 * turned into text by database.uuidConverter, and each method closes the statement it prepares in
 * a finally block. The four read methods look up columns by name and throw IllegalStateException
 * when id or projectId does not convert to a UUID. The two queries that return
 * ProjectDataWithProject step their rows twice: once to gather relation keys into ArrayMaps, then,
 * after reset and the database.load calls, to build results from those maps.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState
import app.brewing.project.RecordingAdditionalValueWithType
import app.brewing.project.LocalSmartBaceCalibration
import app.brewing.project.Project
import app.brewing.project.ProjectData
import java.util.UUID

/* Query bodies for the projectData table; [kind] selects which query runs on the connection. */
class ProjectDataDaoImpl(
    val database: ProjectRecordingDao,
    /* Project id, or the row id for the queries by id. */
    val projectId: UUID,
    val kind: Int,
) : (SQLiteConnection) -> Any? {

    /**
     * Callers must cast the Any? result because its type depends on kind. Kind 0 gives
     * ProjectDataWithProject?, 2 gives ProjectData?, 3 gives List<ProjectData>, and 4 gives Unit
     * after the delete. Kinds 1 and 5, and any other value, give List<ProjectDataWithProject>.
     * Each private method closes the statement it prepared before it returns.
     */
    override fun invoke(_connection: SQLiteConnection): Any? {
        return when (kind) {
            0 -> queryWithRelationsById(_connection)
            1 -> queryActiveByProjectId(_connection)
            2 -> queryById(_connection)
            3 -> queryAllByProjectId(_connection)
            // Kind 4 is the only write. The function returns Unit, and invoke passes that back as
            // its result.
            4 -> deleteByProjectId(_connection)
            // Kind 5 and the else branch run the same query as kind 1, so an unknown kind still
            // returns a list of active rows instead of failing.
            5 -> queryActiveByProjectId(_connection)
            else -> queryActiveByProjectId(_connection)
        }
    }

    /**
     * Looks up one row by id, with projectId holding that id, and attaches its project, label,
     * additional values and calibration. It returns null when no row matches.
     */
    private fun queryWithRelationsById(_connection: SQLiteConnection): ProjectDataWithProject? {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM projectData WHERE id = ?")
        try {
            // The index is 1 because SQLite numbers parameters from 1, and each statement in this
            // class has a single ?.
            var _argIndex: Int = 1
            // The bound text comes from database.uuidConverter, the same object whose stringToUuid
            // turns column text back into UUIDs further down.
            val _tmp: String? = this.database.uuidConverter.uuidToString(this.projectId)
            // If the conversion gives null, SQL NULL is bound. A comparison with NULL is never
            // true, so the query then finds no rows and the method returns null.
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmp)
            }
            // Column indexes are resolved by name once, before any step, so the mapping does not
            // depend on the column order that SELECT * produces. A missing column throws here,
            // before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
            val _columnIndexOfTemperature: Int = getColumnIndexOrThrow(_stmt, "temperature")
            val _columnIndexOfMeasuredValue: Int = getColumnIndexOrThrow(_stmt, "measuredValue")
            val _columnIndexOfManualValue: Int = getColumnIndexOrThrow(_stmt, "manualValue")
            val _columnIndexOfManualUnit: Int = getColumnIndexOrThrow(_stmt, "manualUnit")
            val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
            val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
            val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
            val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
            // Each map's keys are the values to look up, and its values start as null or as an
            // empty list. The load calls below receive these maps, and the second pass reads
            // entries back by the same keys.
            val _collectionprojectId: ArrayMap<String, Project?> = ArrayMap(0)
            val _collectionlabel: ArrayMap<String, RecordingLabel?> = ArrayMap(0)
            val _collectionprojectDataId: ArrayMap<String, MutableList<RecordingAdditionalValueWithType>> = ArrayMap(0)
            // This map is keyed by the same row id as _collectionprojectDataId. It holds at most
            // one calibration per row, where the other map holds a list.
            val _collectionprojectDataId_1: ArrayMap<String, LocalSmartBaceCalibration?> = ArrayMap(0)
            // The first pass only collects keys. A key that repeats collapses into one map entry,
            // so rows that share a projectId add a single key to _collectionprojectId.
            while (_stmt.step()) {
                _collectionprojectId.put(_stmt.getText(_columnIndexOfProjectId), null)
                // A NULL label adds no key, so that row asks for no label lookup.
                val _tmpKey_1: String? = if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getText(_columnIndexOfLabel)
                if (_tmpKey_1 != null) {
                    _collectionlabel.put(_tmpKey_1, null)
                }
                val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
                // The containsKey check keeps an existing list instead of replacing it with a new
                // empty one. Every id gets a list, which lets getValue find its key later.
                if (!_collectionprojectDataId.containsKey(_tmpKey_2)) {
                    _collectionprojectDataId.put(_tmpKey_2, ArrayList())
                }
                _collectionprojectDataId_1.put(_stmt.getText(_columnIndexOfId), null)
            }
            // reset rewinds the statement so the second pass reads the same rows again. The bound
            // id is not cleared by reset, because clearing bindings is a separate call, so no
            // rebind is needed.
            _stmt.reset()
            // The loads run after every key has been gathered, so each relation gets one call with
            // all its keys. They must come before the second pass, which reads the maps they
            // receive.
            this.database.loadProjects(_connection, _collectionprojectId)
            this.database.loadLabels(_connection, _collectionlabel)
            this.database.loadAdditionalValues(_connection, _collectionprojectDataId)
            this.database.loadCalibrations(_connection, _collectionprojectDataId_1)
            // Only the first row of the second pass is read, and the method returns from inside
            // this block.
            if (_stmt.step()) {
                // A NULL id or projectId, or text the converter turns into null, throws
                // IllegalStateException. Nullable columns map NULL to null. deviceType is read as
                // a Long and narrowed with toInt, which keeps the low 32 bits, so 4294967297
                // becomes 1. The syncState text goes through database.toSyncState.
                val _tmpEntity: ProjectData = ProjectData(
                    id = this.database.uuidConverter.stringToUuid(if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)) ?: throw IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL."),
                    projectId = this.database.uuidConverter.stringToUuid(if (_stmt.isNull(_columnIndexOfProjectId)) null else _stmt.getText(_columnIndexOfProjectId)) ?: throw IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL."),
                    temperature = _stmt.getDouble(_columnIndexOfTemperature),
                    measuredValue = if (_stmt.isNull(_columnIndexOfMeasuredValue)) null else _stmt.getDouble(_columnIndexOfMeasuredValue),
                    manualValue = if (_stmt.isNull(_columnIndexOfManualValue)) null else _stmt.getDouble(_columnIndexOfManualValue),
                    manualUnit = if (_stmt.isNull(_columnIndexOfManualUnit)) null else _stmt.getText(_columnIndexOfManualUnit),
                    deviceType = _stmt.getLong(_columnIndexOfDeviceType).toInt(),
                    createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
                    updatedAt = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt),
                    deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getLong(_columnIndexOfDeletedAt),
                    archivedAt = if (_stmt.isNull(_columnIndexOfArchivedAt)) null else _stmt.getLong(_columnIndexOfArchivedAt),
                    notes = if (_stmt.isNull(_columnIndexOfNotes)) null else _stmt.getText(_columnIndexOfNotes),
                    label = if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getText(_columnIndexOfLabel),
                    syncState = database.toSyncState(_stmt.getText(_columnIndexOfSyncState)),
                )
                // The lookups use the keys the first pass stored. An entry still null after the
                // loads gives a null project or calibration.
                val _tmpRelation: Project? = _collectionprojectId.get(_stmt.getText(_columnIndexOfProjectId))
                // A NULL label skips the map lookup and gives a null recordingLabel.
                val _tmpKey_4: String? = if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getText(_columnIndexOfLabel)
                val _tmpRelation_1: RecordingLabel? = if (_tmpKey_4 != null) _collectionlabel.get(_tmpKey_4) else null
                // getValue throws NoSuchElementException for a missing key. The first pass put a
                // list under every id, so the key is present here.
                val _tmpRelation_2: MutableList<RecordingAdditionalValueWithType>? = _collectionprojectDataId.getValue(_stmt.getText(_columnIndexOfId))
                val _tmpRelation_3: LocalSmartBaceCalibration? = _collectionprojectDataId_1.get(_stmt.getText(_columnIndexOfId))
                // orEmpty gives an empty list if the entry is null, so additionalValues is never
                // null.
                return ProjectDataWithProject(
                    projectData = _tmpEntity,
                    project = _tmpRelation,
                    recordingLabel = _tmpRelation_1,
                    additionalValues = _tmpRelation_2.orEmpty(),
                    calibration = _tmpRelation_3,
                )
            }
            // Reached when the second pass finds no row.
            return null
        } finally {
            // This runs on return and on any exception, including the IllegalStateException for a
            // null UUID, so the statement is closed on every path.
            _stmt.close()
        }
    }

    /**
     * Reads one row by id as a bare ProjectData, without the relation maps or loads that
     * queryWithRelationsById uses. A single step is enough, so no reset is needed. It returns null
     * when no row matches or when the id converts to null.
     */
    private fun queryById(_connection: SQLiteConnection): ProjectData? {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM projectData WHERE id = ?")
        try {
            var _argIndex: Int = 1
            val _tmp: String? = this.database.uuidConverter.uuidToString(this.projectId)
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmp)
            }
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
            val _columnIndexOfTemperature: Int = getColumnIndexOrThrow(_stmt, "temperature")
            val _columnIndexOfMeasuredValue: Int = getColumnIndexOrThrow(_stmt, "measuredValue")
            val _columnIndexOfManualValue: Int = getColumnIndexOrThrow(_stmt, "manualValue")
            val _columnIndexOfManualUnit: Int = getColumnIndexOrThrow(_stmt, "manualUnit")
            val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
            val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
            val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
            val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
            // _result stays null if step finds no row.
            var _result: ProjectData? = null
            if (_stmt.step()) {
                _result = ProjectData(
                    id = this.database.uuidConverter.stringToUuid(if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)) ?: throw IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL."),
                    projectId = this.database.uuidConverter.stringToUuid(if (_stmt.isNull(_columnIndexOfProjectId)) null else _stmt.getText(_columnIndexOfProjectId)) ?: throw IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL."),
                    temperature = _stmt.getDouble(_columnIndexOfTemperature),
                    measuredValue = if (_stmt.isNull(_columnIndexOfMeasuredValue)) null else _stmt.getDouble(_columnIndexOfMeasuredValue),
                    manualValue = if (_stmt.isNull(_columnIndexOfManualValue)) null else _stmt.getDouble(_columnIndexOfManualValue),
                    manualUnit = if (_stmt.isNull(_columnIndexOfManualUnit)) null else _stmt.getText(_columnIndexOfManualUnit),
                    deviceType = _stmt.getLong(_columnIndexOfDeviceType).toInt(),
                    createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
                    updatedAt = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt),
                    deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getLong(_columnIndexOfDeletedAt),
                    archivedAt = if (_stmt.isNull(_columnIndexOfArchivedAt)) null else _stmt.getLong(_columnIndexOfArchivedAt),
                    notes = if (_stmt.isNull(_columnIndexOfNotes)) null else _stmt.getText(_columnIndexOfNotes),
                    label = if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getText(_columnIndexOfLabel),
                    syncState = database.toSyncState(_stmt.getText(_columnIndexOfSyncState)),
                )
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes every projectData row whose projectId matches, leaving other projects' rows
     * untouched. If the UUID converts to null, NULL is bound; projectId = NULL matches nothing, so
     * no row is deleted.
     */
    private fun deleteByProjectId(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM projectData WHERE projectId = ?")
        try {
            var _argIndex: Int = 1
            val _tmp: String? = this.database.uuidConverter.uuidToString(this.projectId)
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmp)
            }
            // A single step runs the DELETE. Its Boolean result goes unused because a DELETE
            // returns no result rows.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns every row of one project, newest first by createdAt. Archived and deleted rows are
     * included because the SQL does not filter on archivedAt or deletedAt. No relations are
     * loaded, so one pass is enough.
     */
    private fun queryAllByProjectId(_connection: SQLiteConnection): List<ProjectData> {
        val _result: List<ProjectData>
        // With DESC, rows with createdAt 100, 300 and 200 come back as 300, 200, 100.
        val _sql: String = "SELECT * FROM projectData WHERE projectId = ? ORDER BY createdAt DESC"
        val _statement: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // Here projectId is matched against the projectId column, not the row id.
            val _tmp: String? = this.database.uuidConverter.uuidToString(projectId)
            if (_tmp == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindText(_argIndex, _tmp)
            }
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_statement, "id")
            val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_statement, "projectId")
            val _columnIndexOfTemperature: Int = getColumnIndexOrThrow(_statement, "temperature")
            val _columnIndexOfMeasuredValue: Int = getColumnIndexOrThrow(_statement, "measuredValue")
            val _columnIndexOfManualValue: Int = getColumnIndexOrThrow(_statement, "manualValue")
            val _columnIndexOfManualUnit: Int = getColumnIndexOrThrow(_statement, "manualUnit")
            val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_statement, "deviceType")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_statement, "createdAt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_statement, "updatedAt")
            val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_statement, "deletedAt")
            val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_statement, "archivedAt")
            val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_statement, "notes")
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_statement, "label")
            val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_statement, "syncState")
            // An empty result set leaves this list empty, and the method returns that empty list,
            // not null.
            val _mutableList: MutableList<ProjectData> = mutableListOf()
            while (_statement.step()) {
                val _item: ProjectData
                val _tmpId: UUID
                val _tmp_1: String?
                if (_statement.isNull(_columnIndexOfId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _statement.getText(_columnIndexOfId)
                }
                // A NULL id column passes null into stringToUuid. If the converter returns null,
                // error throws IllegalStateException for the whole query instead of skipping the
                // row, and finally still closes the statement.
                val _tmp_2: UUID? = this.database.uuidConverter.stringToUuid(_tmp_1)
                if (_tmp_2 == null) {
                    error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                } else {
                    _tmpId = _tmp_2
                    val _tmpProjectId: UUID
                    val _tmp_3: String?
                    if (_statement.isNull(_columnIndexOfProjectId)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _statement.getText(_columnIndexOfProjectId)
                    }
                    val _tmp_4: UUID? = this.database.uuidConverter.stringToUuid(_tmp_3)
                    if (_tmp_4 == null) {
                        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    } else {
                        _tmpProjectId = _tmp_4
                        val _tmpTemperature: Double
                        // temperature, deviceType and createdAt are read without an isNull check,
                        // unlike the nullable columns that follow.
                        _tmpTemperature = _statement.getDouble(_columnIndexOfTemperature)
                        val _tmpMeasuredValue: Double?
                        if (_statement.isNull(_columnIndexOfMeasuredValue)) {
                            _tmpMeasuredValue = null
                        } else {
                            _tmpMeasuredValue = _statement.getDouble(_columnIndexOfMeasuredValue)
                        }
                        val _tmpManualValue: Double?
                        if (_statement.isNull(_columnIndexOfManualValue)) {
                            _tmpManualValue = null
                        } else {
                            _tmpManualValue = _statement.getDouble(_columnIndexOfManualValue)
                        }
                        val _tmpManualUnit: String?
                        if (_statement.isNull(_columnIndexOfManualUnit)) {
                            _tmpManualUnit = null
                        } else {
                            _tmpManualUnit = _statement.getText(_columnIndexOfManualUnit)
                        }
                        val _tmpDeviceType: Int
                        // toInt keeps the low 32 bits of the stored Long, so values outside the
                        // Int range wrap around.
                        _tmpDeviceType = _statement.getLong(_columnIndexOfDeviceType).toInt()
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _statement.getLong(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long?
                        if (_statement.isNull(_columnIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null
                        } else {
                            _tmpUpdatedAt = _statement.getLong(_columnIndexOfUpdatedAt)
                        }
                        val _tmpDeletedAt: Long?
                        if (_statement.isNull(_columnIndexOfDeletedAt)) {
                            _tmpDeletedAt = null
                        } else {
                            _tmpDeletedAt = _statement.getLong(_columnIndexOfDeletedAt)
                        }
                        val _tmpArchivedAt: Long?
                        if (_statement.isNull(_columnIndexOfArchivedAt)) {
                            _tmpArchivedAt = null
                        } else {
                            _tmpArchivedAt = _statement.getLong(_columnIndexOfArchivedAt)
                        }
                        val _tmpNotes: String?
                        if (_statement.isNull(_columnIndexOfNotes)) {
                            _tmpNotes = null
                        } else {
                            _tmpNotes = _statement.getText(_columnIndexOfNotes)
                        }
                        val _tmpLabel: String?
                        if (_statement.isNull(_columnIndexOfLabel)) {
                            _tmpLabel = null
                        } else {
                            _tmpLabel = _statement.getText(_columnIndexOfLabel)
                        }
                        val _tmpSyncState: SyncState
                        val _tmp_5: String
                        _tmp_5 = _statement.getText(_columnIndexOfSyncState)
                        // syncState is read with getText without an isNull check, and
                        // database.toSyncState turns the text into a SyncState.
                        _tmpSyncState = database.toSyncState(_tmp_5)
                        _item = ProjectData(
                            id = _tmpId,
                            projectId = _tmpProjectId,
                            temperature = _tmpTemperature,
                            measuredValue = _tmpMeasuredValue,
                            manualValue = _tmpManualValue,
                            manualUnit = _tmpManualUnit,
                            deviceType = _tmpDeviceType,
                            createdAt = _tmpCreatedAt,
                            updatedAt = _tmpUpdatedAt,
                            deletedAt = _tmpDeletedAt,
                            archivedAt = _tmpArchivedAt,
                            notes = _tmpNotes,
                            label = _tmpLabel,
                            syncState = _tmpSyncState,
                        )
                        // Rows are added in step order, which keeps the createdAt DESC order from
                        // the SQL.
                        _mutableList.add(_item)
                    }
                }
            }
            // _result is a val assigned only here. If any step throws, the method leaves through
            // finally without returning a value.
            _result = _mutableList
        } finally {
            _statement.close()
        }
        // Returned after finally has closed the statement.
        return _result
    }

    /**
     * Returns the rows of one project that are neither archived nor deleted, newest first, each
     * with its project, label, additional values and calibration. It uses the same two-pass scheme
     * as queryWithRelationsById but builds a list from every row of the second pass.
     */
    private fun queryActiveByProjectId(_connection: SQLiteConnection): List<ProjectDataWithProject> {
        val _result: List<ProjectDataWithProject>
        // A row is left out when either archivedAt or deletedAt holds any value. For example, a
        // row with deletedAt set and archivedAt NULL is excluded.
        val _sql: String = "SELECT * FROM projectData WHERE archivedAt IS NULL AND deletedAt IS NULL AND projectId = ? ORDER BY createdAt DESC"
        val _statement: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: String? = this.database.uuidConverter.uuidToString(projectId)
            if (_tmp == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindText(_argIndex, _tmp)
            }
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_statement, "id")
            val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_statement, "projectId")
            val _columnIndexOfTemperature: Int = getColumnIndexOrThrow(_statement, "temperature")
            val _columnIndexOfMeasuredValue: Int = getColumnIndexOrThrow(_statement, "measuredValue")
            val _columnIndexOfManualValue: Int = getColumnIndexOrThrow(_statement, "manualValue")
            val _columnIndexOfManualUnit: Int = getColumnIndexOrThrow(_statement, "manualUnit")
            val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_statement, "deviceType")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_statement, "createdAt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_statement, "updatedAt")
            val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_statement, "deletedAt")
            val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_statement, "archivedAt")
            val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_statement, "notes")
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_statement, "label")
            val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_statement, "syncState")
            val _collectionprojectId: ArrayMap<String, Project?> = ArrayMap(0)
            val _collectionlabel: ArrayMap<String, RecordingLabel?> = ArrayMap(0)
            val _collectionprojectDataId: ArrayMap<String, MutableList<RecordingAdditionalValueWithType>> = ArrayMap(0)
            val _collectionprojectDataId_1: ArrayMap<String, LocalSmartBaceCalibration?> = ArrayMap(0)
            // The WHERE clause fixes projectId, so every row puts the same key into
            // _collectionprojectId. loadProjects therefore gets one key for the whole list.
            while (_statement.step()) {
                val _tmpKey: String
                _tmpKey = _statement.getText(_columnIndexOfProjectId)
                _collectionprojectId.put(_tmpKey, null)
                val _tmpKey_1: String?
                if (_statement.isNull(_columnIndexOfLabel)) {
                    _tmpKey_1 = null
                } else {
                    _tmpKey_1 = _statement.getText(_columnIndexOfLabel)
                }
                if (_tmpKey_1 != null) {
                    _collectionlabel.put(_tmpKey_1, null)
                }
                val _tmpKey_2: String
                _tmpKey_2 = _statement.getText(_columnIndexOfId)
                // The guard keeps one list per id, even if the same id were stepped twice.
                if (!_collectionprojectDataId.containsKey(_tmpKey_2)) {
                    _collectionprojectDataId.put(_tmpKey_2, ArrayList())
                }
                val _tmpKey_3: String
                _tmpKey_3 = _statement.getText(_columnIndexOfId)
                _collectionprojectDataId_1.put(_tmpKey_3, null)
            }
            // reset lets the second loop re-run the same filtered query from its first row. The
            // loads between the two passes fill the maps before any result is built.
            _statement.reset()
            this.database.loadProjects(_connection, _collectionprojectId)
            this.database.loadLabels(_connection, _collectionlabel)
            this.database.loadAdditionalValues(_connection, _collectionprojectDataId)
            this.database.loadCalibrations(_connection, _collectionprojectDataId_1)
            // The second pass builds one ProjectDataWithProject per row, so the list size equals
            // the number of matching rows.
            val _result_1: MutableList<ProjectDataWithProject> = mutableListOf()
            while (_statement.step()) {
                val _entity: ProjectData
                val _tmpId: UUID
                val _tmp_1: String?
                if (_statement.isNull(_columnIndexOfId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _statement.getText(_columnIndexOfId)
                }
                val _tmp_2: UUID? = this.database.uuidConverter.stringToUuid(_tmp_1)
                if (_tmp_2 == null) {
                    // A null UUID here stops the whole query with IllegalStateException; rows
                    // already added are discarded along with the list.
                    error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                } else {
                    _tmpId = _tmp_2
                    val _tmpProjectId: UUID
                    val _tmp_3: String?
                    if (_statement.isNull(_columnIndexOfProjectId)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _statement.getText(_columnIndexOfProjectId)
                    }
                    val _tmp_4: UUID? = this.database.uuidConverter.stringToUuid(_tmp_3)
                    if (_tmp_4 == null) {
                        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    } else {
                        _tmpProjectId = _tmp_4
                        val _tmpTemperature: Double
                        _tmpTemperature = _statement.getDouble(_columnIndexOfTemperature)
                        val _tmpMeasuredValue: Double?
                        if (_statement.isNull(_columnIndexOfMeasuredValue)) {
                            _tmpMeasuredValue = null
                        } else {
                            _tmpMeasuredValue = _statement.getDouble(_columnIndexOfMeasuredValue)
                        }
                        val _tmpManualValue: Double?
                        if (_statement.isNull(_columnIndexOfManualValue)) {
                            _tmpManualValue = null
                        } else {
                            _tmpManualValue = _statement.getDouble(_columnIndexOfManualValue)
                        }
                        val _tmpManualUnit: String?
                        if (_statement.isNull(_columnIndexOfManualUnit)) {
                            _tmpManualUnit = null
                        } else {
                            _tmpManualUnit = _statement.getText(_columnIndexOfManualUnit)
                        }
                        val _tmpDeviceType: Int
                        _tmpDeviceType = _statement.getLong(_columnIndexOfDeviceType).toInt()
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _statement.getLong(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long?
                        if (_statement.isNull(_columnIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null
                        } else {
                            _tmpUpdatedAt = _statement.getLong(_columnIndexOfUpdatedAt)
                        }
                        val _tmpDeletedAt: Long?
                        if (_statement.isNull(_columnIndexOfDeletedAt)) {
                            _tmpDeletedAt = null
                        } else {
                            _tmpDeletedAt = _statement.getLong(_columnIndexOfDeletedAt)
                        }
                        val _tmpArchivedAt: Long?
                        if (_statement.isNull(_columnIndexOfArchivedAt)) {
                            _tmpArchivedAt = null
                        } else {
                            _tmpArchivedAt = _statement.getLong(_columnIndexOfArchivedAt)
                        }
                        val _tmpNotes: String?
                        if (_statement.isNull(_columnIndexOfNotes)) {
                            _tmpNotes = null
                        } else {
                            _tmpNotes = _statement.getText(_columnIndexOfNotes)
                        }
                        val _tmpLabel: String?
                        if (_statement.isNull(_columnIndexOfLabel)) {
                            _tmpLabel = null
                        } else {
                            _tmpLabel = _statement.getText(_columnIndexOfLabel)
                        }
                        val _tmpSyncState: SyncState
                        val _tmp_5: String
                        _tmp_5 = _statement.getText(_columnIndexOfSyncState)
                        _tmpSyncState = database.toSyncState(_tmp_5)
                        _entity = ProjectData(
                            id = _tmpId,
                            projectId = _tmpProjectId,
                            temperature = _tmpTemperature,
                            measuredValue = _tmpMeasuredValue,
                            manualValue = _tmpManualValue,
                            manualUnit = _tmpManualUnit,
                            deviceType = _tmpDeviceType,
                            createdAt = _tmpCreatedAt,
                            updatedAt = _tmpUpdatedAt,
                            deletedAt = _tmpDeletedAt,
                            archivedAt = _tmpArchivedAt,
                            notes = _tmpNotes,
                            label = _tmpLabel,
                            syncState = _tmpSyncState,
                        )
                        val _tmpKey_4: String
                        _tmpKey_4 = _statement.getText(_columnIndexOfProjectId)
                        // Every row carries the bound projectId, so each result gets the same
                        // project entry from the map.
                        val _tmpRelation: Project? = _collectionprojectId.get(_tmpKey_4)
                        val _tmpKey_5: String?
                        if (_statement.isNull(_columnIndexOfLabel)) {
                            _tmpKey_5 = null
                        } else {
                            _tmpKey_5 = _statement.getText(_columnIndexOfLabel)
                        }
                        // Rows without a label skip the lookup and get a null recordingLabel.
                        val _tmpRelation_1: RecordingLabel? = if (_tmpKey_5 != null) _collectionlabel.get(_tmpKey_5) else null
                        val _tmpKey_6: String
                        _tmpKey_6 = _statement.getText(_columnIndexOfId)
                        // getValue cannot miss here, because the first pass created a list for
                        // every id that the second pass reads.
                        val _tmpRelation_2: MutableList<RecordingAdditionalValueWithType>? = _collectionprojectDataId.getValue(_tmpKey_6)
                        val _tmpKey_7: String
                        _tmpKey_7 = _statement.getText(_columnIndexOfId)
                        val _tmpRelation_3: LocalSmartBaceCalibration? = _collectionprojectDataId_1.get(_tmpKey_7)
                        // Results are added in step order, which keeps the createdAt DESC order.
                        _result_1.add(
                            element = ProjectDataWithProject(
                                projectData = _entity,
                                project = _tmpRelation,
                                recordingLabel = _tmpRelation_1,
                                additionalValues = _tmpRelation_2.orEmpty(),
                                calibration = _tmpRelation_3,
                            ),
                        )
                    }
                }
            }
            _result = _result_1
        } finally {
            _statement.close()
        }
        // Returned after finally has closed the statement. An empty result set gives an empty
        // list.
        return _result
    }
}
