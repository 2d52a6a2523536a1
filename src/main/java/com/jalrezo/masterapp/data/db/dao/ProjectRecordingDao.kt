/*
 * Implements the project readings DAO on top of Room. Every public method hands an action object
 * or a lambda to performSuspending, whose flags mark the work as read-only or as a writing
 * transaction. The action objects receive this DAO, and its adapters, converters and loaders are
 * left non-private. A numeric selector passed to ProjectDataWriteAction, ProjectBulkWriteAction,
 * ProjectDataDaoImpl and ProjectDataQuery picks which statement runs. The load functions fill
 * caller-supplied ArrayMaps keyed by id text with related rows, a batch at a time. Stored enum
 * text is turned back into enums by the converters at the end, which throw on any text they do not
 * list.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.collection.ArrayMap
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.coroutines.createFlow
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import kotlinx.coroutines.flow.Flow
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
 * The `projectData` DAO: reads and writes a project's readings through the ProjectData* adapters
 * and queries, loads their related rows in batches and updates a project's rating. Every write
 * runs through performSuspending with a writable connection.
 */
public class ProjectRecordingDao(
    private val `__db`: RoomDatabase,
) : ProjectDataDao {
    /**
     * Converts between UUID and the text stored in the id columns. updateRating and every loader
     * below use it, and a null result is bound or read as SQL NULL.
     */
    val uuidConverter: UuidConverter = UuidConverter()

    /**
     * Used only by loadLabels. Custom values use their own converter type in the next field.
     */
    private val __labelDefaultTypeConverter: DefaultTypeConverter = DefaultTypeConverter()

    /**
     * Used only by loadCustomValues to turn the nullable integer defaultType column into its
     * value.
     */
    private val __customValueDefaultTypeConverter: RecordingCustomValueDefaultTypeConverter = RecordingCustomValueDefaultTypeConverter()

    /**
     * The three adapters below differ only in the mode passed in: 0 for this insert adapter, 0 for
     * delete and 1 for update on the delete/update adapter.
     */
    val __insertAdapterOfProjectData: ProjectDataInsertionAdapter = ProjectDataInsertionAdapter(this, 0)

    val __deleteAdapterOfProjectData: ProjectDataDeleteUpdateAdapter = ProjectDataDeleteUpdateAdapter(this, 0)

    val __updateAdapterOfProjectData: ProjectDataDeleteUpdateAdapter = ProjectDataDeleteUpdateAdapter(this, 1)

    /** Upsert tries the plain INSERT first and falls back to the UPDATE on a key conflict. */
    val __upsertionAdapterOfProjectData: EntityUpsertAdapter<ProjectData> =
        EntityUpsertAdapter(ProjectDataInsertionAdapter(this, 1), ProjectDataDeleteUpdateAdapter(this, 2))

    /**
     * The selector numbers are not shared between the two action classes. Single-model actions use
     * 2 for insert, 1 for delete, 0 for update and 3 for upsert. The list actions use 3, 0, 1 and
     * 2 for the same operations. Copying a number from one class to the other therefore runs a
     * different write.
     */
    public override suspend fun insert(model: ProjectData): Unit = performSuspending(`__db`, false, true, ProjectDataWriteAction(this, model, 2))

    /**
     * The whole list is written inside one transaction, because the last flag is true.
     */
    public override suspend fun insert(models: List<ProjectData>): Unit = performSuspending(`__db`, false, true, ProjectBulkWriteAction(this, models, 3))

    /**
     * Same write path as insert; selector 1 of the single-model action performs the delete.
     */
    public override suspend fun delete(model: ProjectData): Unit = performSuspending(`__db`, false, true, ProjectDataWriteAction(this, model, 1))

    public override suspend fun delete(models: List<ProjectData>): Unit = performSuspending(`__db`, false, true, ProjectBulkWriteAction(this, models, 0))

    public override suspend fun update(model: ProjectData): Unit = performSuspending(`__db`, false, true, ProjectDataWriteAction(this, model, 0))

    public override suspend fun update(models: List<ProjectData>): Unit = performSuspending(`__db`, false, true, ProjectBulkWriteAction(this, models, 1))

    public override suspend fun upsert(model: ProjectData): Unit = performSuspending(`__db`, false, true, ProjectDataWriteAction(this, model, 3))

    public override suspend fun upsert(models: List<ProjectData>): Unit = performSuspending(`__db`, false, true, ProjectBulkWriteAction(this, models, 2))

    /**
     * Runs read-only and outside a transaction. The cast means a selector that returns another
     * type fails with ClassCastException here. getWithProject and getActiveWithProject instead
     * pass true for the transaction flag, so a reading and its related rows are read together.
     */
    public override suspend fun get(id: UUID): ProjectData? =
        performSuspending(`__db`, true, false, ProjectDataDaoImpl(this, id, 2)) as ProjectData?

    public override suspend fun getWithProject(id: UUID): ProjectDataWithProject? =
        performSuspending(`__db`, true, true, ProjectDataDaoImpl(this, id, 0)) as ProjectDataWithProject?

    @Suppress("UNCHECKED_CAST")
    public override suspend fun getAllByProjectId(projectId: UUID): List<ProjectData> =
        performSuspending(`__db`, true, false, ProjectDataDaoImpl(this, projectId, 3)) as List<ProjectData>

    /** The project's readings that are neither archived nor deleted, newest first, with their relations. */
    @Suppress("UNCHECKED_CAST")
    public suspend fun getActiveWithProject(projectId: UUID): List<ProjectDataWithProject> =
        performSuspending(`__db`, true, true, ProjectDataDaoImpl(this, projectId, 1)) as List<ProjectDataWithProject>

    /**
     * ProjectDataByDeviceQuery built with (this, projectId, deviceType) runs here read-only.
     * clearByIdAndType builds it with (deviceType, this, projectId) and runs it writable in a
     * transaction, so the argument order selects the constructor.
     */
    @Suppress("UNCHECKED_CAST")
    public override suspend fun getByProjectIdAndDeviceType(projectId: UUID, deviceType: Int): List<ProjectData>? =
        performSuspending(`__db`, true, false, ProjectDataByDeviceQuery(this, projectId, deviceType)) as List<ProjectData>?

    public override suspend fun findByDeviceAndCreatedAt(deviceType: Int, projectId: UUID, createdAt: Long): ProjectData? =
        performSuspending(`__db`, true, false, FindByDeviceAndCreatedAt(deviceType, this, projectId, createdAt))

    /** Readings with a manual value but no manual unit (0), active readings of device type 99 (1), unsynced readings (2), all active readings (3). */
    public suspend fun query(kind: Int): List<ProjectData> = performSuspending(`__db`, true, false, ProjectDataQuery(this, kind))

    /**
     * Delegates to query kind 1, whose filter is listed in the comment on query.
     */
    public override suspend fun getMeasuredRecordingsWithDeviceTypeNone(): List<ProjectData> = query(1)

    /** Every reading that is neither archived nor deleted, newest first (the sync-state reset on log out reads them). */
    public suspend fun getAll(): List<ProjectData> = query(3)

    /**
     * The block ignores the connection and runs no SQL, so collectors receive only a Unit signal
     * when Room invalidates `projectData` and must re-read the data themselves. Changes to the
     * `project` table, such as updateRating, do not trigger it.
     */
    public override fun observeProjectData(projectId: UUID): Flow<Unit> =
        createFlow(`__db`, false, arrayOf("projectData")) { _ -> }

    public override suspend fun clearByIdAndType(deviceType: Int, projectId: UUID) {
        // Runs as a write inside a transaction, unlike the read-only use of the same class in
        // getByProjectIdAndDeviceType.
        performSuspending(`__db`, false, true, ProjectDataByDeviceQuery(deviceType, this, projectId))
    }

    public override suspend fun deleteByProjectExcept(deviceType: Int, projectId: UUID, idsToKeep: List<UUID>) {
        // The IN list is built to match the size of idsToKeep. With two ids the SQL ends in "NOT
        // IN (?,?)". An empty list gives "NOT IN ()", which SQLite treats as true for every row,
        // so every reading of that device type in the project is deleted.
        val _stringBuilder = StringBuilder("DELETE FROM projectData WHERE deviceType = ? AND projectId = ? AND id NOT IN (")
        // Appends one comma-separated "?" per id.
        appendPlaceholders(_stringBuilder, idsToKeep.size)
        _stringBuilder.append(")")
        // The SQL text is complete before it is handed over, so the number of placeholders already
        // matches the number of ids to bind.
        performSuspending(`__db`, false, true, BindUuidsStatement(_stringBuilder.toString(), deviceType, this, projectId, idsToKeep))
    }

    public override suspend fun deleteByProjectId(projectId: UUID) {
        // Selector 4 of ProjectDataDaoImpl performs the delete; the same class with 0 to 3 runs
        // the reads above.
        performSuspending(`__db`, false, true, ProjectDataDaoImpl(this, projectId, 4))
    }

    /**
     * This writes to the `project` table, not to `projectData`, even though it lives in this DAO.
     */
    public suspend fun updateRating(rating: Int, id: UUID): Unit = performSuspending(`__db`, false, true) { _connection ->
        val _sql: String = "UPDATE project SET rating = ? WHERE id = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // The rating always takes parameter 1 and the id parameter 2, in the order of the SQL.
            _stmt.bindLong(_argIndex, rating.toLong())
            _argIndex = 2
            // If the converter returns null, NULL is bound. "id = NULL" is never true in SQL, so
            // the update then changes no row and does not fail.
            val _tmpId: String? = uuidConverter.fromUuid(id)
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            // A single step executes the UPDATE. The enclosing use closes the statement even if
            // the step throws.
            _stmt.step()
        }
    }

    /**
     * Fills each requested recording id with its calibration row. Ids that have no row keep their
     * null value. If several rows share a recordingId, the last row stepped overwrites the earlier
     * ones in the map.
     */
    public fun loadCalibrations(_connection: SQLiteConnection, _map: ArrayMap<String, LocalSmartBaceCalibration?>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (_map.size > 999) {
            // The false flag marks a map holding one object per key; loadAdditionalValues passes
            // true because its values are lists. Each chunk is loaded by calling this same
            // function again, so each IN list stays within 999 bound parameters.
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                loadCalibrations(_connection, _tmpMap)
            }
            // Returning here stops the oversized map from also being queried in full.
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `createdAt`,`calibrationData`,`deviceAddress`,`recordingId` FROM `calibrations` WHERE `recordingId` IN (")
        // The placeholder count equals the map size, and the loop below binds the keys in
        // iteration order from index 1. For example, three keys give "IN (?,?,?)" bound at indexes
        // 1, 2 and 3.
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
            // getColumnIndex gives -1 if the result has no such column. The early return then
            // leaves every map value untouched, and finally still closes the statement.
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
                // Rows with a null key, or with a key that was not requested, are skipped.
                if (_tmpKey != null && _map.containsKey(_tmpKey)) {
                    val _tmpCreatedAt: Long = _stmt.getLong(0)
                    // calibrationData is read without a null check, so the column is expected to
                    // be non-null.
                    val _tmpCalibrationData: String = _stmt.getText(1)
                    val _tmpDeviceAddress: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
                    val _tmp: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
                    // recordingId is converted to a UUID separately from the text key, which
                    // remains the map key.
                    val _tmpRecordingId: UUID? = uuidConverter.toUuid(_tmp)
                    _map.put(_tmpKey, LocalSmartBaceCalibration(_tmpCreatedAt, _tmpCalibrationData, _tmpDeviceAddress, _tmpRecordingId))
                }
            }
        } finally {
            // Closing in finally also covers an exception thrown while converting a row.
            _stmt.close()
        }
    }

    /**
     * Fills each requested project id with its Project. Ids with no matching row keep null.
     */
    public fun loadProjects(_connection: SQLiteConnection, _map: ArrayMap<String, Project?>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                loadProjects(_connection, _tmpMap)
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
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                // The key is read without a null check, because the `id` column is expected always
                // to hold text.
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    // A null or unconvertible id aborts the load with IllegalStateException
                    // instead of building a Project without an id.
                    val _tmpId: UUID = uuidConverter.toUuid(if (_stmt.isNull(0)) null else _stmt.getText(0))
                        ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    val _tmpName: String = _stmt.getText(1)
                    val _tmpNotes: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
                    val _tmpOriginalGravityDataId: UUID? = uuidConverter.toUuid(if (_stmt.isNull(3)) null else _stmt.getText(3))
                    val _tmpFinalGravityDataId: UUID? = uuidConverter.toUuid(if (_stmt.isNull(4)) null else _stmt.getText(4))
                    val _tmpZalraNexFactor: Double? = if (_stmt.isNull(5)) null else _stmt.getDouble(5)
                    // Enum columns go through the name mappings below, which throw on text they do
                    // not list.
                    val _tmpZalvezaCorrection: ZalvezaCorrection? = if (_stmt.isNull(6)) null else toZalvezaCorrection(_stmt.getText(6))
                    // projectState is read without a null check, so the column is expected to be
                    // non-null.
                    val _tmpProjectState: ProjectState = ProjectStateConverter.toProjectState(_stmt.getText(7))
                    val _tmpStyleIconName: String? = if (_stmt.isNull(8)) null else _stmt.getText(8)
                    val _tmpBarcode: String? = if (_stmt.isNull(9)) null else _stmt.getText(9)
                    val _tmpRecordingsLastSyncedAt: Long? = if (_stmt.isNull(10)) null else _stmt.getLong(10)
                    val _tmpAbvRecordingsLastSyncedAt: Long? = if (_stmt.isNull(11)) null else _stmt.getLong(11)
                    val _tmpRecipeId: UUID? = uuidConverter.toUuid(if (_stmt.isNull(12)) null else _stmt.getText(12))
                    val _tmpApplicationType: ApplicationType? = if (_stmt.isNull(13)) null else toApplicationType(_stmt.getText(13))
                    val _tmpCreatedAt: Long = _stmt.getLong(14)
                    val _tmpUpdatedAt: Long? = if (_stmt.isNull(15)) null else _stmt.getLong(15)
                    val _tmpDeletedAt: Long? = if (_stmt.isNull(16)) null else _stmt.getLong(16)
                    val _tmpArchivedAt: Long? = if (_stmt.isNull(17)) null else _stmt.getLong(17)
                    // The rating is stored as an integer and narrowed to Int.
                    val _tmpRating: Int? = if (_stmt.isNull(18)) null else _stmt.getLong(18).toInt()
                    // The constructor takes the first 19 selected columns in SELECT order, so
                    // adding a column means keeping both lists aligned.
                    val _item_1: Project = Project(_tmpId, _tmpName, _tmpNotes, _tmpOriginalGravityDataId,
                        _tmpFinalGravityDataId, _tmpZalraNexFactor, _tmpZalvezaCorrection,
                        _tmpProjectState, _tmpStyleIconName, _tmpBarcode, _tmpRecordingsLastSyncedAt,
                        _tmpAbvRecordingsLastSyncedAt, _tmpRecipeId, _tmpApplicationType, _tmpCreatedAt,
                        _tmpUpdatedAt, _tmpDeletedAt, _tmpArchivedAt, _tmpRating)
                    // syncState, column 19, is assigned on the built object instead of being
                    // passed to the constructor.
                    _item_1.syncState = toSyncState(_stmt.getText(19))
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends each additional-value row to the list the caller already placed under its recording
     * id. Recording ids with no rows keep whatever list they already had.
     */
    public fun loadAdditionalValues(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<RecordingAdditionalValueWithType>>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (_map.size > 999) {
            // true because each value is a list collecting several rows.
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadAdditionalValues(_connection, _tmpMap)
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
                // Every typeIdentifier seen is added as a key with a null value; duplicates
                // collapse to one key.
                _collectionCustomValues.put(_stmt.getText(1), null)
            }
            // reset rewinds the same statement and keeps its bindings, so the second loop sees the
            // same rows again without re-preparing the query.
            _stmt.reset()
            // The custom values must be loaded before the second pass, because that pass attaches
            // them to each row.
            loadCustomValues(_connection, _collectionCustomValues)
            while (_stmt.step()) {
                // Rows whose recordingId was not requested are skipped.
                val _tmpRelation: MutableList<RecordingAdditionalValueWithType>? = _map.get(_stmt.getText(_itemKeyIndex))
                if (_tmpRelation != null) {
                    val _tmpId: UUID = uuidConverter.toUuid(if (_stmt.isNull(0)) null else _stmt.getText(0))
                        ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    val _tmpTypeIdentifier: String = _stmt.getText(1)
                    val _tmpValue: Double = _stmt.getDouble(2)
                    val _tmpRecordingId: UUID = uuidConverter.toUuid(if (_stmt.isNull(3)) null else _stmt.getText(3))
                        ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    val _tmpAdditionalValue: RecordingAdditionalValue = RecordingAdditionalValue(_tmpId, _tmpTypeIdentifier, _tmpValue, _tmpRecordingId)
                    // Rows with the same typeIdentifier share one loaded RecordingCustomValue. The
                    // value is null when no `recordingCustomValues` row has that apiName.
                    val _tmpCustomValue: RecordingCustomValue? = _collectionCustomValues.get(_stmt.getText(1))
                    _tmpRelation.add(RecordingAdditionalValueWithType(_tmpAdditionalValue, _tmpCustomValue))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills each requested apiName with its custom value. Names with no row keep null, which
     * loadAdditionalValues then attaches as-is.
     */
    public fun loadCustomValues(_connection: SQLiteConnection, _map: ArrayMap<String, RecordingCustomValue?>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                loadCustomValues(_connection, _tmpMap)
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
                    // Only apiName goes through the constructor; name, defaultType, deletedAt and
                    // syncState are set afterwards on the object.
                    val _item_1: RecordingCustomValue = RecordingCustomValue(_stmt.getText(0))
                    if (_stmt.isNull(1)) {
                        _item_1.name = null
                    } else {
                        _item_1.name = _stmt.getText(1)
                    }
                    val _tmpDefaultType: Int? = if (_stmt.isNull(2)) null else _stmt.getLong(2).toInt()
                    // A NULL column reaches the converter as a null Int, and the converter decides
                    // the result.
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
     * Same batching and row handling as loadCustomValues, but it reads `recordingLabels` and uses
     * the label converter.
     */
    public fun loadLabels(_connection: SQLiteConnection, _map: ArrayMap<String, RecordingLabel?>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                loadLabels(_connection, _tmpMap)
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
                    // Uses the label converter, not the custom-value one, even though the column
                    // has the same name.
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
     * Matches the stored text exactly and is case-sensitive. Unknown text throws
     * IllegalArgumentException, which fails the whole loadProjects call.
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
     * Exact, case-sensitive name match. Unknown text throws, just like toApplicationType.
     */
    private fun toZalvezaCorrection(_value: String): ZalvezaCorrection = when (_value) {
        "SeanTerrill" -> ZalvezaCorrection.SeanTerrill
        "None" -> ZalvezaCorrection.None
        "BeerStandard" -> ZalvezaCorrection.BeerStandard
        "WineStandard" -> ZalvezaCorrection.WineStandard
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Any text outside the six listed names throws IllegalArgumentException. loadProjects,
     * loadCustomValues and loadLabels all call it.
     */
    fun toSyncState(_value: String): SyncState = when (_value) {
        "archived" -> SyncState.archived
        "synced" -> SyncState.synced
        "modified" -> SyncState.modified
        "recovered" -> SyncState.recovered
        "created" -> SyncState.created
        "deleted" -> SyncState.deleted
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * This is the inverse of toSyncState: each of the six constants round-trips to the same
     * constant. The when has no else branch, so adding a SyncState constant breaks compilation
     * here until it is mapped.
     */
    fun syncStateToString(_value: SyncState): String = when (_value) {
        SyncState.created -> "created"
        SyncState.modified -> "modified"
        SyncState.synced -> "synced"
        SyncState.archived -> "archived"
        SyncState.recovered -> "recovered"
        SyncState.deleted -> "deleted"
    }
}
