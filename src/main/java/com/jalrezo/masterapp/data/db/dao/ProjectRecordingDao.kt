package com.jalrezo.masterapp.data.db.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import projects.RecordingCustomValueDefaultTypeConverter
import projects.DefaultTypeConverter
import projects.ProjectStateConverter
import projects.UuidConverter
import app.brewing.project.LocalSmartBaceCalibration
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.brewing.project.RecordingAdditionalValue
import app.brewing.project.RecordingAdditionalValueWithType
import com.jalrezo.masterapp.data.model.local.RecordingCustomValue
import java.util.UUID

/**
 * Reads and writes `projectRecording` rows. It also loads related rows in batches and updates a
 * project's rating. Every write runs through performSuspending with a writable connection.
 */
public class ProjectRecordingDao(
    private val `__db`: RoomDatabase,
) : BaseDao<ProjectData> {
    /**
     * The same converter instance turns UUIDs into text for binds and text back into UUIDs for
     * reads. Both directions must agree on the text form.
     */
    private val __uuidConverter: UuidConverter = UuidConverter()

    private val __labelDefaultTypeConverter: DefaultTypeConverter = DefaultTypeConverter()

    private val __customValueDefaultTypeConverter: RecordingCustomValueDefaultTypeConverter = RecordingCustomValueDefaultTypeConverter()

    /**
     * INSERT OR REPLACE deletes any row with a clashing key and writes the new one, so inserting
     * an existing id overwrites it instead of failing.
     */
    private val __insertAdapterOfProjectRecordingData: EntityInsertAdapter<ProjectData> = object : EntityInsertAdapter<ProjectData>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `projectRecording` (`id`,`typeIdentifier`,`createdAt`,`updatedAt`,`deletedAt`,`recordingsLastSyncedAt`,`abvRecordingsLastSyncedAt`,`projectId`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: ProjectData) {
            // A null from the converter is bound as SQL NULL, not as an empty string.
            val _tmpId: String? = __uuidConverter.fromUuid(entity.id)
            if (_tmpId == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, _tmpId)
            }
            statement.bindText(2, entity.typeIdentifier)
            statement.bindLong(3, entity.createdAt)
            statement.bindLong(4, entity.updatedAt)
            val _tmpDeletedAt: Long? = entity.deletedAt
            if (_tmpDeletedAt == null) {
                statement.bindNull(5)
            } else {
                statement.bindLong(5, _tmpDeletedAt)
            }
            val _tmpRecordingsLastSyncedAt: Long? = entity.recordingsLastSyncedAt
            if (_tmpRecordingsLastSyncedAt == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, _tmpRecordingsLastSyncedAt)
            }
            val _tmpAbvRecordingsLastSyncedAt: Long? = entity.abvRecordingsLastSyncedAt
            if (_tmpAbvRecordingsLastSyncedAt == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(7, _tmpAbvRecordingsLastSyncedAt)
            }
            val _tmpProjectId: String? = __uuidConverter.fromUuid(entity.projectId)
            if (_tmpProjectId == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpProjectId)
            }
            // Sync state is stored by name rather than ordinal, so reordering the enum keeps
            // stored rows readable. A renamed constant must be changed in toSyncState as well.
            statement.bindText(9, syncStateToString(entity.syncState))
        }
    }

    /**
     * Deletes by id only. The other fields of the passed object are ignored.
     */
    private val __deleteAdapterOfProjectRecordingData: EntityDeleteOrUpdateAdapter<ProjectData> = object : EntityDeleteOrUpdateAdapter<ProjectData>() {
        protected override fun createQuery(): String = "DELETE FROM `projectRecording` WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: ProjectData) {
            val _tmpId: String? = __uuidConverter.fromUuid(entity.id)
            if (_tmpId == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, _tmpId)
            }
        }
    }

    /**
     * UPDATE OR ABORT rolls back this statement if a constraint is violated, for example if the
     * new id clashes with another row.
     */
    private val __updateAdapterOfProjectRecordingData: EntityDeleteOrUpdateAdapter<ProjectData> = object : EntityDeleteOrUpdateAdapter<ProjectData>() {
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `projectRecording` SET `id` = ?,`typeIdentifier` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`recordingsLastSyncedAt` = ?,`abvRecordingsLastSyncedAt` = ?,`projectId` = ?,`syncState` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: ProjectData) {
            val _tmpId: String? = __uuidConverter.fromUuid(entity.id)
            if (_tmpId == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, _tmpId)
            }
            statement.bindText(2, entity.typeIdentifier)
            statement.bindLong(3, entity.createdAt)
            statement.bindLong(4, entity.updatedAt)
            val _tmpDeletedAt: Long? = entity.deletedAt
            if (_tmpDeletedAt == null) {
                statement.bindNull(5)
            } else {
                statement.bindLong(5, _tmpDeletedAt)
            }
            val _tmpRecordingsLastSyncedAt: Long? = entity.recordingsLastSyncedAt
            if (_tmpRecordingsLastSyncedAt == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, _tmpRecordingsLastSyncedAt)
            }
            val _tmpAbvRecordingsLastSyncedAt: Long? = entity.abvRecordingsLastSyncedAt
            if (_tmpAbvRecordingsLastSyncedAt == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(7, _tmpAbvRecordingsLastSyncedAt)
            }
            val _tmpProjectId: String? = __uuidConverter.fromUuid(entity.projectId)
            if (_tmpProjectId == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpProjectId)
            }
            statement.bindText(9, syncStateToString(entity.syncState))
            // Placeholder 10 is the WHERE key and uses the same id as column 1, so an update never
            // changes a row's id.
            val _tmpId_1: String? = __uuidConverter.fromUuid(entity.id)
            if (_tmpId_1 == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpId_1)
            }
        }
    }

    /**
     * Upsert tries the plain INSERT first and falls back to the UPDATE below when the insert hits
     * a unique-key conflict. Because of this, the row is never deleted and re-created as it is
     * with INSERT OR REPLACE.
     */
    private val __upsertAdapterOfProjectRecordingData: EntityUpsertAdapter<ProjectData> = EntityUpsertAdapter<ProjectData>(object : EntityInsertAdapter<ProjectData>() {
            protected override fun createQuery(): String =
                "INSERT INTO `projectRecording` (`id`,`typeIdentifier`,`createdAt`,`updatedAt`,`deletedAt`,`recordingsLastSyncedAt`,`abvRecordingsLastSyncedAt`,`projectId`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ProjectData) {
                val _tmpId: String? = __uuidConverter.fromUuid(entity.id)
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmpId)
                }
                statement.bindText(2, entity.typeIdentifier)
                statement.bindLong(3, entity.createdAt)
                statement.bindLong(4, entity.updatedAt)
                val _tmpDeletedAt: Long? = entity.deletedAt
                if (_tmpDeletedAt == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpDeletedAt)
                }
                val _tmpRecordingsLastSyncedAt: Long? = entity.recordingsLastSyncedAt
                if (_tmpRecordingsLastSyncedAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpRecordingsLastSyncedAt)
                }
                val _tmpAbvRecordingsLastSyncedAt: Long? = entity.abvRecordingsLastSyncedAt
                if (_tmpAbvRecordingsLastSyncedAt == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpAbvRecordingsLastSyncedAt)
                }
                val _tmpProjectId: String? = __uuidConverter.fromUuid(entity.projectId)
                if (_tmpProjectId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpProjectId)
                }
                statement.bindText(9, syncStateToString(entity.syncState))
            }
        }, object : EntityDeleteOrUpdateAdapter<ProjectData>() {
            protected override fun createQuery(): String =
                "UPDATE `projectRecording` SET `id` = ?,`typeIdentifier` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`recordingsLastSyncedAt` = ?,`abvRecordingsLastSyncedAt` = ?,`projectId` = ?,`syncState` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: ProjectData) {
                val _tmpId: String? = __uuidConverter.fromUuid(entity.id)
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmpId)
                }
                statement.bindText(2, entity.typeIdentifier)
                statement.bindLong(3, entity.createdAt)
                statement.bindLong(4, entity.updatedAt)
                val _tmpDeletedAt: Long? = entity.deletedAt
                if (_tmpDeletedAt == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpDeletedAt)
                }
                val _tmpRecordingsLastSyncedAt: Long? = entity.recordingsLastSyncedAt
                if (_tmpRecordingsLastSyncedAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpRecordingsLastSyncedAt)
                }
                val _tmpAbvRecordingsLastSyncedAt: Long? = entity.abvRecordingsLastSyncedAt
                if (_tmpAbvRecordingsLastSyncedAt == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpAbvRecordingsLastSyncedAt)
                }
                val _tmpProjectId: String? = __uuidConverter.fromUuid(entity.projectId)
                if (_tmpProjectId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpProjectId)
                }
                statement.bindText(9, syncStateToString(entity.syncState))
                val _tmpId_1: String? = __uuidConverter.fromUuid(entity.id)
                if (_tmpId_1 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpId_1)
                }
            }
        })

    /**
     * The flags passed are read-only false and in-transaction true. A list insert therefore
     * commits all rows or none of them.
     */
    public override suspend fun insert(data: ProjectData): Unit = performSuspending(`__db`, false, true) { _connection ->
        __insertAdapterOfProjectRecordingData.insert(_connection, data)
    }

    public override suspend fun insert(data: List<ProjectData>): Unit = performSuspending(`__db`, false, true) { _connection ->
        __insertAdapterOfProjectRecordingData.insert(_connection, data)
    }

    public override suspend fun delete(data: ProjectData): Unit = performSuspending(`__db`, false, true) { _connection ->
        __deleteAdapterOfProjectRecordingData.handle(_connection, data)
    }

    public override suspend fun delete(data: List<ProjectData>): Unit = performSuspending(`__db`, false, true) { _connection ->
        __deleteAdapterOfProjectRecordingData.handleMultiple(_connection, data)
    }

    public override suspend fun update(data: ProjectData): Unit = performSuspending(`__db`, false, true) { _connection ->
        __updateAdapterOfProjectRecordingData.handle(_connection, data)
    }

    public override suspend fun update(data: List<ProjectData>): Unit = performSuspending(`__db`, false, true) { _connection ->
        __updateAdapterOfProjectRecordingData.handleMultiple(_connection, data)
    }

    public override suspend fun upsert(data: ProjectData): Unit = performSuspending(`__db`, false, true) { _connection ->
        __upsertAdapterOfProjectRecordingData.upsert(_connection, data)
    }

    public override suspend fun upsert(data: List<ProjectData>): Unit = performSuspending(`__db`, false, true) { _connection ->
        __upsertAdapterOfProjectRecordingData.upsert(_connection, data)
    }

    /**
     * Returns null when no row matches. ORDER BY only matters if more than one row shares the id,
     * and in that case the most recently updated row wins because only the first step is read.
     */
    public suspend fun get(id: UUID): ProjectData? = performSuspending(`__db`, true, false) { _connection ->
        val _sql: String = "SELECT * FROM projectRecording WHERE id = ? ORDER BY updatedAt DESC"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            val _tmpId: String? = __uuidConverter.fromUuid(id)
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            // Columns are looked up by name because the query uses SELECT *. A missing column
            // throws here instead of reading the wrong index.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTypeIdentifier: Int = getColumnIndexOrThrow(_stmt, "typeIdentifier")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
            val _columnIndexOfRecordingsLastSyncedAt: Int = getColumnIndexOrThrow(_stmt,
                "recordingsLastSyncedAt")
            val _columnIndexOfAbvRecordingsLastSyncedAt: Int = getColumnIndexOrThrow(_stmt,
                "abvRecordingsLastSyncedAt")
            val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
            val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
            val _result: ProjectData?
            if (_stmt.step()) {
                val _tmpId_1: UUID
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfId)
                }
                val _tmp_1: UUID? = __uuidConverter.toUuid(_tmp)
                if (_tmp_1 == null) {
                    // A NULL or unconvertible id fails loudly, because ProjectData requires a
                    // non-null UUID.
                    error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                } else {
                    _tmpId_1 = _tmp_1
                }
                val _tmpTypeIdentifier: String
                _tmpTypeIdentifier = _stmt.getText(_columnIndexOfTypeIdentifier)
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                val _tmpDeletedAt: Long?
                if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                    _tmpDeletedAt = null
                } else {
                    _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
                }
                val _tmpRecordingsLastSyncedAt: Long?
                if (_stmt.isNull(_columnIndexOfRecordingsLastSyncedAt)) {
                    _tmpRecordingsLastSyncedAt = null
                } else {
                    _tmpRecordingsLastSyncedAt = _stmt.getLong(_columnIndexOfRecordingsLastSyncedAt)
                }
                val _tmpAbvRecordingsLastSyncedAt: Long?
                if (_stmt.isNull(_columnIndexOfAbvRecordingsLastSyncedAt)) {
                    _tmpAbvRecordingsLastSyncedAt = null
                } else {
                    _tmpAbvRecordingsLastSyncedAt = _stmt.getLong(_columnIndexOfAbvRecordingsLastSyncedAt)
                }
                val _tmpProjectId: UUID
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfProjectId)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfProjectId)
                }
                val _tmp_3: UUID? = __uuidConverter.toUuid(_tmp_2)
                if (_tmp_3 == null) {
                    error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                } else {
                    _tmpProjectId = _tmp_3
                }
                val _tmpSyncState: SyncState
                // An unknown stored sync state throws IllegalArgumentException and aborts the
                // whole read.
                _tmpSyncState = toSyncState(_stmt.getText(_columnIndexOfSyncState))
                _result = ProjectData(_tmpId_1, _tmpTypeIdentifier, _tmpCreatedAt, _tmpUpdatedAt,
                    _tmpDeletedAt, _tmpRecordingsLastSyncedAt, _tmpAbvRecordingsLastSyncedAt,
                    _tmpProjectId, _tmpSyncState)
            } else {
                _result = null
            }
            _result
        }
    }

    /**
     * Writes to the `project` table, not `projectRecording`. If no project has the id, nothing
     * changes and no error is raised.
     */
    public suspend fun updateRating(rating: Int, id: UUID): Unit = performSuspending(`__db`, false, true) { _connection ->
        val _sql: String = "UPDATE project SET rating = ? WHERE id = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, rating.toLong())
            _argIndex = 2
            val _tmpId: String? = __uuidConverter.fromUuid(id)
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            _stmt.step()
        }
    }

    /**
     * Fills each key of _map with the calibration whose recordingId matches. Keys with no matching
     * row keep their existing value. The caller owns the map and pre-populates its keys.
     */
    public fun fetchCalibrations(_connection: SQLiteConnection, _map: ArrayMap<String, LocalSmartBaceCalibration?>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                fetchCalibrations(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `createdAt`,`calibrationData`,`deviceAddress`,`recordingId` FROM `calibrations` WHERE `recordingId` IN (")
        appendPlaceholders(_stringBuilder, _map.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // If the key column is absent, the method returns without filling anything, and the
            // finally block still closes the statement.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "recordingId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String?
                if (_stmt.isNull(_itemKeyIndex)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _stmt.getText(_itemKeyIndex)
                }
                // When several calibrations share a recordingId, the last row stepped overwrites
                // the earlier ones, and row order is not specified.
                if (_tmpKey != null && _map.containsKey(_tmpKey)) {
                    val _tmpCreatedAt: Long = _stmt.getLong(0)
                    val _tmpCalibrationData: String = _stmt.getText(1)
                    val _tmpDeviceAddress: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
                    val _tmp: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
                    val _tmpRecordingId: UUID? = __uuidConverter.toUuid(_tmp)
                    _map.put(_tmpKey, LocalSmartBaceCalibration(_tmpCreatedAt, _tmpCalibrationData, _tmpDeviceAddress, _tmpRecordingId))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills _map keyed by project id text. The key column is read as non-null text, so a NULL id
     * would fail at this point.
     */
    public fun fetchProjects(_connection: SQLiteConnection, _map: ArrayMap<String, Project?>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                fetchProjects(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`name`,`notes`,`originalGravityDataId`,`finalGravityDataId`,`zalraNexFactor`,`zalvezaCorrection`,`projectState`,`styleIconName`,`barcode`,`recordingsLastSyncedAt`,`abvRecordingsLastSyncedAt`,`recipeId`,`applicationType`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`rating`,`syncState` FROM `project` WHERE `id` IN (")
        appendPlaceholders(_stringBuilder, _map.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // The key is found by name, but the other columns are read by their position in the
            // SELECT list. Reordering that list requires changing every index below.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId: UUID = __uuidConverter.toUuid(if (_stmt.isNull(0)) null else _stmt.getText(0))
                        ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    val _tmpName: String = _stmt.getText(1)
                    val _tmpNotes: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
                    val _tmpOriginalGravityDataId: UUID? = __uuidConverter.toUuid(if (_stmt.isNull(3)) null else _stmt.getText(3))
                    val _tmpFinalGravityDataId: UUID? = __uuidConverter.toUuid(if (_stmt.isNull(4)) null else _stmt.getText(4))
                    val _tmpZalraNexFactor: Double? = if (_stmt.isNull(5)) null else _stmt.getDouble(5)
                    val _tmpZalvezaCorrection: ZalvezaCorrection? = if (_stmt.isNull(6)) null else toZalvezaCorrection(_stmt.getText(6))
                    val _tmpProjectState: ProjectState = ProjectStateConverter.toProjectState(_stmt.getText(7))
                    val _tmpStyleIconName: String? = if (_stmt.isNull(8)) null else _stmt.getText(8)
                    val _tmpBarcode: String? = if (_stmt.isNull(9)) null else _stmt.getText(9)
                    val _tmpRecordingsLastSyncedAt: Long? = if (_stmt.isNull(10)) null else _stmt.getLong(10)
                    val _tmpAbvRecordingsLastSyncedAt: Long? = if (_stmt.isNull(11)) null else _stmt.getLong(11)
                    val _tmpRecipeId: UUID? = __uuidConverter.toUuid(if (_stmt.isNull(12)) null else _stmt.getText(12))
                    val _tmpApplicationType: ApplicationType? = if (_stmt.isNull(13)) null else toApplicationType(_stmt.getText(13))
                    val _tmpCreatedAt: Long = _stmt.getLong(14)
                    // updatedAt is read as nullable here, even though ProjectData treats it as
                    // required.
                    val _tmpUpdatedAt: Long? = if (_stmt.isNull(15)) null else _stmt.getLong(15)
                    val _tmpDeletedAt: Long? = if (_stmt.isNull(16)) null else _stmt.getLong(16)
                    val _tmpArchivedAt: Long? = if (_stmt.isNull(17)) null else _stmt.getLong(17)
                    val _tmpRating: Int? = if (_stmt.isNull(18)) null else _stmt.getLong(18).toInt()
                    val _item_1: Project = Project(_tmpId, _tmpName, _tmpNotes, _tmpOriginalGravityDataId,
                        _tmpFinalGravityDataId, _tmpZalraNexFactor, _tmpZalvezaCorrection,
                        _tmpProjectState, _tmpStyleIconName, _tmpBarcode, _tmpRecordingsLastSyncedAt,
                        _tmpAbvRecordingsLastSyncedAt, _tmpRecipeId, _tmpApplicationType, _tmpCreatedAt,
                        _tmpUpdatedAt, _tmpDeletedAt, _tmpArchivedAt, _tmpRating)
                    // syncState is assigned after construction because it is not one of the
                    // Project constructor arguments.
                    _item_1.syncState = toSyncState(_stmt.getText(19))
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends to the list that the caller placed under each recordingId. Passing true to the
     * chunking helper means each chunk shares the caller's list objects.
     */
    public fun fetchAdditionalValues(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<RecordingAdditionalValueWithType>>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                fetchAdditionalValues(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`typeIdentifier`,`value`,`recordingId` FROM `recordingAdditionalValues` WHERE `recordingId` IN (")
        appendPlaceholders(_stringBuilder, _map.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "recordingId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Collect the referenced custom value types first, then load them in one pass
            val _collectionCustomValues: ArrayMap<String, RecordingCustomValue?> = ArrayMap()
            while (_stmt.step()) {
                _collectionCustomValues.put(_stmt.getText(1), null)
            }
            _stmt.reset()
            // This call must finish before the second pass, because each value looks up its type
            // in this map.
            fetchCustomValues(_connection, _collectionCustomValues)
            while (_stmt.step()) {
                val _tmpRelation: MutableList<RecordingAdditionalValueWithType>? = _map.get(_stmt.getText(_itemKeyIndex))
                if (_tmpRelation != null) {
                    val _tmpId: UUID = __uuidConverter.toUuid(if (_stmt.isNull(0)) null else _stmt.getText(0))
                        ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    val _tmpTypeIdentifier: String = _stmt.getText(1)
                    val _tmpValue: Double = _stmt.getDouble(2)
                    val _tmpRecordingId: UUID = __uuidConverter.toUuid(if (_stmt.isNull(3)) null else _stmt.getText(3))
                        ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    val _tmpAdditionalValue: RecordingAdditionalValue = RecordingAdditionalValue(_tmpId, _tmpTypeIdentifier, _tmpValue, _tmpRecordingId)
                    // If no custom value exists for the type identifier, the type stays null and
                    // the value is still added.
                    val _tmpCustomValue: RecordingCustomValue? = _collectionCustomValues.get(_stmt.getText(1))
                    _tmpRelation.add(RecordingAdditionalValueWithType(_tmpAdditionalValue, _tmpCustomValue))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Rows are matched by apiName. Keys with no row stay null, which callers treat as a missing
     * type.
     */
    public fun fetchCustomValues(_connection: SQLiteConnection, _map: ArrayMap<String, RecordingCustomValue?>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                fetchCustomValues(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `apiName`,`name`,`defaultType`,`deletedAt`,`syncState` FROM `recordingCustomValues` WHERE `apiName` IN (")
        appendPlaceholders(_stringBuilder, _map.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "apiName")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: RecordingCustomValue = RecordingCustomValue(_stmt.getText(0))
                    if (_stmt.isNull(1)) {
                        _item_1.name = null
                    } else {
                        _item_1.name = _stmt.getText(1)
                    }
                    // An integer stored as NULL reaches the converter as null instead of as 0.
                    val _tmpDefaultType: Int? = if (_stmt.isNull(2)) null else _stmt.getLong(2).toInt()
                    _item_1.defaultType = __customValueDefaultTypeConverter.toDefaultType(_tmpDefaultType)
                    if (_stmt.isNull(3)) {
                        _item_1.deletedAt = null
                    } else {
                        _item_1.deletedAt = _stmt.getLong(3)
                    }
                    _item_1.syncState = toSyncState(_stmt.getText(4))
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * This has the same shape as fetchCustomValues but reads `recordingLabels` and uses the label
     * converter for defaultType.
     */
    public fun fetchLabels(_connection: SQLiteConnection, _map: ArrayMap<String, RecordingLabel?>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                fetchLabels(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `apiName`,`name`,`defaultType`,`deletedAt`,`syncState` FROM `recordingLabels` WHERE `apiName` IN (")
        appendPlaceholders(_stringBuilder, _map.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "apiName")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: RecordingLabel = RecordingLabel(_stmt.getText(0))
                    if (_stmt.isNull(1)) {
                        _item_1.name = null
                    } else {
                        _item_1.name = _stmt.getText(1)
                    }
                    val _tmpDefaultType: Int? = if (_stmt.isNull(2)) null else _stmt.getLong(2).toInt()
                    _item_1.defaultType = __labelDefaultTypeConverter.toDefaultType(_tmpDefaultType)
                    if (_stmt.isNull(3)) {
                        _item_1.deletedAt = null
                    } else {
                        _item_1.deletedAt = _stmt.getLong(3)
                    }
                    _item_1.syncState = toSyncState(_stmt.getText(4))
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps the stored name to the enum constant. Any name not listed throws, so a constant added
     * to the enum needs a branch here before rows containing it can be read.
     */
    private fun toApplicationType(_value: String): ApplicationType = when (_value) {
        "espresso" -> ApplicationType.espresso
        "largeMammal" -> ApplicationType.largeMammal
        "fishAquarium" -> ApplicationType.fishAquarium
        "tequila" -> ApplicationType.tequila
        "swimmingPool" -> ApplicationType.swimmingPool
        "brandy" -> ApplicationType.brandy
        "grappa" -> ApplicationType.grappa
        "coralsAquarium" -> ApplicationType.coralsAquarium
        "generic" -> ApplicationType.generic
        "cat" -> ApplicationType.cat
        "dog" -> ApplicationType.dog
        "gin" -> ApplicationType.gin
        "rum" -> ApplicationType.rum
        "lungo" -> ApplicationType.lungo
        "vodka" -> ApplicationType.vodka
        "liqueur" -> ApplicationType.liqueur
        "ristretto" -> ApplicationType.ristretto
        "whiskey" -> ApplicationType.whiskey
        "filterCoffee" -> ApplicationType.filterCoffee
        "absinthe" -> ApplicationType.absinthe
        "frenchPress" -> ApplicationType.frenchPress
        "riffAquarium" -> ApplicationType.riffAquarium
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Unknown names throw IllegalArgumentException. A stored NULL never reaches this function
     * because the caller checks for it first.
     */
    private fun toZalvezaCorrection(_value: String): ZalvezaCorrection = when (_value) {
        "SeanTerrill" -> ZalvezaCorrection.SeanTerrill
        "None" -> ZalvezaCorrection.None
        "BeerStandard" -> ZalvezaCorrection.BeerStandard
        "WineStandard" -> ZalvezaCorrection.WineStandard
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * This is the inverse of syncStateToString, and the two functions must list the same names.
     */
    private fun toSyncState(_value: String): SyncState = when (_value) {
        "archived" -> SyncState.archived
        "synced" -> SyncState.synced
        "modified" -> SyncState.modified
        "recovered" -> SyncState.recovered
        "created" -> SyncState.created
        "deleted" -> SyncState.deleted
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * The when has no else branch, so adding a SyncState constant makes this fail to compile until
     * a name is given for it.
     */
    private fun syncStateToString(_value: SyncState): String = when (_value) {
        SyncState.created -> "created"
        SyncState.modified -> "modified"
        SyncState.synced -> "synced"
        SyncState.archived -> "archived"
        SyncState.recovered -> "recovered"
        SyncState.deleted -> "deleted"
    }
}
