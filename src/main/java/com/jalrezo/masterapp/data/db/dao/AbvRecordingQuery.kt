/*
 * Runs one of several fixed SQL statements against the abvRecording table on a connection the
 * caller supplies, chosen by an integer variant, and maps result rows into ABVRecording objects.
 * The UUID key is turned into text through the DAO's converter and bound as the only parameter.
 * Column positions are then looked up by name once, and each row is read field by field in the
 * same way in every reading branch. Variant 0 also resolves the row's project through the DAO
 * before mapping, so its statement is stepped twice, while variant 1 deletes and returns Unit.
 * Each branch closes its statement in a finally block, even when a row fails to map.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import app.brewing.project.ABVRecording
import app.brewing.project.ABVRecordingWithProject
import app.brewing.project.Project
import app.brewing.project.SyncableEntity
import java.util.UUID

/**
 * Holds the DAO (for its UUID converter, enum converters and project lookup), the key bound to the
 * single placeholder, and the variant that picks the branch. The return type is Any?, so the
 * caller must cast by variant: ABVRecordingWithProject? for 0, Unit for 1, ABVRecording? for 2,
 * and MutableList<SyncableEntity> for 3 or any other value. An unexpected number never fails; it
 * falls into the else branch.
 */
class AbvRecordingQuery(val database: ProjectDao, val key: UUID, val variant: Int) : Function1<SQLiteConnection, Any?> {

    // 0: recording with its project by id, 1: delete by project, 2: recording by id, else: active recordings of a project
    override fun invoke(`_connection`: SQLiteConnection): Any? = when (variant) {
                    // Variant 0 returns the recording paired with its project, or null when no row
                    // has the key as id; it needs the project ids before building the pair, hence
                    // the two passes over one statement.
                    0 -> {
                        // SELECT * is read by column name below, so the table's column order does
                        // not matter, but every looked-up name must exist in the result.
                        val _stmt: SQLiteStatement = `_connection`.prepare("SELECT * FROM abvRecording WHERE id = ?")
                        try {
                            // If the converter yields null, NULL is bound; since `id = NULL` is
                            // never true in SQL, no rows come back and this branch returns null.
                            val _tmpKey: String? = database.__uuidConverter.fromUuid(key)
                            if (_tmpKey == null) {
                                _stmt.bindNull(1)
                            } else {
                                _stmt.bindText(1, _tmpKey)
                            }
                            // getColumnIndexOrThrow throws when a name is missing from the result,
                            // so a renamed or dropped column fails here, before any row is read,
                            // rather than filling the wrong field.
                            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                            val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt,
                                    "projectId")
                            val _columnIndexOfDensity: Int = getColumnIndexOrThrow(_stmt,
                                    "density")
                            val _columnIndexOfDensitymeterTemperature: Int =
                                    getColumnIndexOrThrow(_stmt, "densitymeterTemperature")
                            val _columnIndexOfRefractiveIndex: Int = getColumnIndexOrThrow(_stmt,
                                    "refractiveIndex")
                            val _columnIndexOfZalvezaTemperature: Int =
                                    getColumnIndexOrThrow(_stmt, "zalvezaTemperature")
                            val _columnIndexOfAbvCalculationMethod: Int =
                                    getColumnIndexOrThrow(_stmt, "abvCalculationMethod")
                            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt,
                                    "createdAt")
                            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt,
                                    "updatedAt")
                            val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt,
                                    "deletedAt")
                            val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt,
                                    "archivedAt")
                            val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt,
                                    "syncState")
                            // Keys are project ids as stored text, values start as null
                            // placeholders; being a map, a project id seen on several rows is kept
                            // once, so each distinct project is looked up once.
                            val _collectionProject:
                                    ArrayMap<String, Project?> =
                                    ArrayMap<String, Project?>()
                            // First pass reads only projectId from every matching row to gather
                            // keys; no other field is mapped yet.
                            while (_stmt.step()) {
                                val _tmpKey_1: String = _stmt.getText(_columnIndexOfProjectId)
                                _collectionProject.put(_tmpKey_1, null)
                            }
                            // reset rewinds the statement so the step below starts again at the
                            // first row; the id bound above stays bound, so the same rows are
                            // returned.
                            _stmt.reset()
                            // Called with the whole key set before any row is mapped; the lookup
                            // further down fails unless this call leaves a non-null Project in the
                            // map for each collected key.
                            database.fetchRelationshipProject(_connection, _collectionProject)
                            // Only the first row is mapped and any later ones are ignored; when
                            // the id matched nothing, the branch returns null instead of failing.
                            if (_stmt.step()) {
                                val _tmpId: UUID
                                val _tmp: String?
                                if (_stmt.isNull(_columnIndexOfId)) {
                                    _tmp = null
                                } else {
                                    _tmp = _stmt.getText(_columnIndexOfId)
                                }
                                // id is required: a NULL column, or text the converter turns into
                                // null, raises IllegalStateException, which leaves the branch
                                // through the finally block with no result.
                                val _tmp_1: UUID? = database.__uuidConverter.toUuid(_tmp)
                                if (_tmp_1 == null) {
                                    error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                                } else {
                                    _tmpId = _tmp_1
                                }
                                val _tmpProjectId: UUID
                                val _tmp_2: String?
                                if (_stmt.isNull(_columnIndexOfProjectId)) {
                                    _tmp_2 = null
                                } else {
                                    _tmp_2 = _stmt.getText(_columnIndexOfProjectId)
                                }
                                // projectId follows the same rule as id; a recording without a
                                // valid project id cannot be loaded at all.
                                val _tmp_3: UUID? = database.__uuidConverter.toUuid(_tmp_2)
                                if (_tmp_3 == null) {
                                    error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                                } else {
                                    _tmpProjectId = _tmp_3
                                }
                                val _tmpDensity: Double
                                // Numeric columns are read without a null check, so the mapping
                                // treats density, both temperatures and the refractive index as
                                // always present.
                                _tmpDensity = _stmt.getDouble(_columnIndexOfDensity)
                                val _tmpDensitymeterTemperature: Double
                                _tmpDensitymeterTemperature =
                                        _stmt.getDouble(_columnIndexOfDensitymeterTemperature)
                                val _tmpRefractiveIndex: Double
                                _tmpRefractiveIndex = _stmt.getDouble(_columnIndexOfRefractiveIndex)
                                val _tmpZalvezaTemperature: Double
                                _tmpZalvezaTemperature =
                                        _stmt.getDouble(_columnIndexOfZalvezaTemperature)
                                val _tmpAbvCalculationMethod: ABVCalculationMethod
                                val _tmp_4: String
                                // The calculation method is stored as text and turned back into
                                // the enum by ProjectDao's converter; it is read without a null
                                // check as well.
                                _tmp_4 = _stmt.getText(_columnIndexOfAbvCalculationMethod)
                                _tmpAbvCalculationMethod = ProjectDao.toAbvCalculationMethod(_tmp_4)
                                val _tmpCreatedAt: Long
                                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                                // Nullable timestamps keep SQL NULL as Kotlin null; for example a
                                // NULL updatedAt gives null, while a stored 1500 gives 1500L.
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
                                val _tmp_5: ABVRecording = ABVRecording(_tmpId, _tmpProjectId, _tmpDensity, _tmpDensitymeterTemperature, _tmpRefractiveIndex, _tmpZalvezaTemperature, _tmpAbvCalculationMethod, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpArchivedAt)
                                // syncState is not a constructor argument, so it is assigned on
                                // the built object; leaving this out would keep whatever initial
                                // value the entity gives the property.
                                _tmp_5.syncState = ProjectDao.toSyncState(_stmt.getText(_columnIndexOfSyncState))
                                val _tmpProject: Project?
                                val _tmpKey_2: String = _stmt.getText(_columnIndexOfProjectId)
                                _tmpProject = _collectionProject.get(_tmpKey_2)
                                // A recording whose project is absent from the map fails the whole
                                // call instead of returning a pair with a missing project.
                                if (_tmpProject == null) {
                                    error("Relationship item 'project' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'projectId' and entityColumn named 'id'.")
                                }
                                val _result: ABVRecordingWithProject = ABVRecordingWithProject(_tmp_5, _tmpProject)
                                _result
                            } else {
                                null
                            }
                        } finally {
                            _stmt.close()
                        }
                    }
                    // Variant 1 removes every recording whose projectId is the key, whatever their
                    // deletedAt or archivedAt values; nothing is read back.
                    1 -> {
                        val _stmt_1: SQLiteStatement =
                                `_connection`.prepare("DELETE FROM abvRecording WHERE projectId = ?")
                        try {
                            val _tmpKey_3: String? = database.__uuidConverter.fromUuid(key)
                            if (_tmpKey_3 == null) {
                                _stmt_1.bindNull(1)
                            } else {
                                _stmt_1.bindText(1, _tmpKey_3)
                            }
                            // One step runs the DELETE; its boolean result is ignored, and a key
                            // that matches no rows simply removes nothing.
                            _stmt_1.step()
                        } finally {
                            _stmt_1.close()
                        }
                        // Unit is the branch value so the when expression still yields a value for
                        // the Any? return.
                        Unit
                    }
                    // Variant 2 is variant 0 without the project: the same query and column
                    // mapping, returning the bare ABVRecording or null. Each branch repeats the
                    // mapping, so a change to a column must be made in all of them.
                    2 -> {
                        val _stmt_2: SQLiteStatement =
                                `_connection`.prepare("SELECT * FROM abvRecording WHERE id = ?")
                        try {
                            // As in variant 0, a null converted key binds NULL, which matches no
                            // id, so the result is null.
                            val _tmpKey_4: String? = database.__uuidConverter.fromUuid(key)
                            if (_tmpKey_4 == null) {
                                _stmt_2.bindNull(1)
                            } else {
                                _stmt_2.bindText(1, _tmpKey_4)
                            }
                            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_2, "id")
                            val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt_2,
                                    "projectId")
                            val _columnIndexOfDensity: Int = getColumnIndexOrThrow(_stmt_2,
                                    "density")
                            val _columnIndexOfDensitymeterTemperature: Int =
                                    getColumnIndexOrThrow(_stmt_2, "densitymeterTemperature")
                            val _columnIndexOfRefractiveIndex: Int = getColumnIndexOrThrow(_stmt_2,
                                    "refractiveIndex")
                            val _columnIndexOfZalvezaTemperature: Int =
                                    getColumnIndexOrThrow(_stmt_2, "zalvezaTemperature")
                            val _columnIndexOfAbvCalculationMethod: Int =
                                    getColumnIndexOrThrow(_stmt_2, "abvCalculationMethod")
                            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt_2,
                                    "createdAt")
                            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt_2,
                                    "updatedAt")
                            val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt_2,
                                    "deletedAt")
                            val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt_2,
                                    "archivedAt")
                            val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt_2,
                                    "syncState")
                            // _result is assigned in both arms of the if, so it is definitely set
                            // before being returned.
                            val _result: ABVRecording?
                            if (_stmt_2.step()) {
                                val _tmpId: UUID
                                val _tmp_6: String?
                                if (_stmt_2.isNull(_columnIndexOfId)) {
                                    _tmp_6 = null
                                } else {
                                    _tmp_6 = _stmt_2.getText(_columnIndexOfId)
                                }
                                // Null id or projectId raises an exception here, as in variant 0,
                                // instead of returning null.
                                val _tmp_7: UUID? = database.__uuidConverter.toUuid(_tmp_6)
                                if (_tmp_7 == null) {
                                    error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                                } else {
                                    _tmpId = _tmp_7
                                }
                                val _tmpProjectId: UUID
                                val _tmp_8: String?
                                if (_stmt_2.isNull(_columnIndexOfProjectId)) {
                                    _tmp_8 = null
                                } else {
                                    _tmp_8 = _stmt_2.getText(_columnIndexOfProjectId)
                                }
                                val _tmp_9: UUID? = database.__uuidConverter.toUuid(_tmp_8)
                                if (_tmp_9 == null) {
                                    error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                                } else {
                                    _tmpProjectId = _tmp_9
                                }
                                val _tmpDensity: Double
                                _tmpDensity = _stmt_2.getDouble(_columnIndexOfDensity)
                                val _tmpDensitymeterTemperature: Double
                                _tmpDensitymeterTemperature =
                                        _stmt_2.getDouble(_columnIndexOfDensitymeterTemperature)
                                val _tmpRefractiveIndex: Double
                                _tmpRefractiveIndex = _stmt_2.getDouble(_columnIndexOfRefractiveIndex)
                                val _tmpZalvezaTemperature: Double
                                _tmpZalvezaTemperature =
                                        _stmt_2.getDouble(_columnIndexOfZalvezaTemperature)
                                val _tmpAbvCalculationMethod: ABVCalculationMethod
                                val _tmp_10: String
                                _tmp_10 = _stmt_2.getText(_columnIndexOfAbvCalculationMethod)
                                _tmpAbvCalculationMethod = ProjectDao.toAbvCalculationMethod(_tmp_10)
                                val _tmpCreatedAt: Long
                                _tmpCreatedAt = _stmt_2.getLong(_columnIndexOfCreatedAt)
                                val _tmpUpdatedAt: Long?
                                if (_stmt_2.isNull(_columnIndexOfUpdatedAt)) {
                                    _tmpUpdatedAt = null
                                } else {
                                    _tmpUpdatedAt = _stmt_2.getLong(_columnIndexOfUpdatedAt)
                                }
                                val _tmpDeletedAt: Long?
                                if (_stmt_2.isNull(_columnIndexOfDeletedAt)) {
                                    _tmpDeletedAt = null
                                } else {
                                    _tmpDeletedAt = _stmt_2.getLong(_columnIndexOfDeletedAt)
                                }
                                val _tmpArchivedAt: Long?
                                if (_stmt_2.isNull(_columnIndexOfArchivedAt)) {
                                    _tmpArchivedAt = null
                                } else {
                                    _tmpArchivedAt = _stmt_2.getLong(_columnIndexOfArchivedAt)
                                }
                                _result = ABVRecording(_tmpId, _tmpProjectId, _tmpDensity, _tmpDensitymeterTemperature, _tmpRefractiveIndex, _tmpZalvezaTemperature, _tmpAbvCalculationMethod, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpArchivedAt)
                                // syncState is set after construction because the constructor does
                                // not take it.
                                _result.syncState =
                                        ProjectDao.toSyncState(_stmt_2.getText(_columnIndexOfSyncState))
                            } else {
                                // No row for the id gives null, not an exception.
                                _result = null
                            }
                            _result
                        } finally {
                            _stmt_2.close()
                        }
                    }
                    // Variant 3 lists a project's live recordings: rows with archivedAt or
                    // deletedAt set are skipped, the rest come newest first. For createdAt values
                    // 100, 300 and 200 the list is 300, 200, 100; a row with deletedAt 50 is left
                    // out.
                    3 -> {
                        val _stmt_3: SQLiteStatement = `_connection`.prepare("SELECT * FROM abvRecording WHERE archivedAt IS NULL AND deletedAt IS NULL AND projectId = ? ORDER BY createdAt DESC")
                        try {
                            // A NULL bound key matches no projectId, so the branch returns an
                            // empty list.
                            val _tmpKey_5: String? = database.__uuidConverter.fromUuid(key)
                            if (_tmpKey_5 == null) {
                                _stmt_3.bindNull(1)
                            } else {
                                _stmt_3.bindText(1, _tmpKey_5)
                            }
                            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_3, "id")
                            val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt_3,
                                    "projectId")
                            val _columnIndexOfDensity: Int = getColumnIndexOrThrow(_stmt_3,
                                    "density")
                            val _columnIndexOfDensitymeterTemperature: Int =
                                    getColumnIndexOrThrow(_stmt_3, "densitymeterTemperature")
                            val _columnIndexOfRefractiveIndex: Int = getColumnIndexOrThrow(_stmt_3,
                                    "refractiveIndex")
                            val _columnIndexOfZalvezaTemperature: Int =
                                    getColumnIndexOrThrow(_stmt_3, "zalvezaTemperature")
                            val _columnIndexOfAbvCalculationMethod: Int =
                                    getColumnIndexOrThrow(_stmt_3, "abvCalculationMethod")
                            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt_3,
                                    "createdAt")
                            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt_3,
                                    "updatedAt")
                            val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt_3,
                                    "deletedAt")
                            val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt_3,
                                    "archivedAt")
                            val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt_3,
                                    "syncState")
                            // The list is typed by SyncableEntity, so callers receive ABVRecording
                            // objects through that type; no matching rows give an empty list,
                            // never null.
                            val _result: MutableList<SyncableEntity> = mutableListOf()
                            // Every row is mapped in turn; a row with a NULL id or projectId stops
                            // the loop with an exception and the partly built list is dropped.
                            while (_stmt_3.step()) {
                                val _item: SyncableEntity
                                val _tmpId: UUID
                                val _tmp_11: String?
                                if (_stmt_3.isNull(_columnIndexOfId)) {
                                    _tmp_11 = null
                                } else {
                                    _tmp_11 = _stmt_3.getText(_columnIndexOfId)
                                }
                                val _tmp_12: UUID? = database.__uuidConverter.toUuid(_tmp_11)
                                if (_tmp_12 == null) {
                                    error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                                } else {
                                    _tmpId = _tmp_12
                                }
                                val _tmpProjectId: UUID
                                val _tmp_13: String?
                                if (_stmt_3.isNull(_columnIndexOfProjectId)) {
                                    _tmp_13 = null
                                } else {
                                    _tmp_13 = _stmt_3.getText(_columnIndexOfProjectId)
                                }
                                val _tmp_14: UUID? = database.__uuidConverter.toUuid(_tmp_13)
                                if (_tmp_14 == null) {
                                    error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                                } else {
                                    _tmpProjectId = _tmp_14
                                }
                                val _tmpDensity: Double
                                _tmpDensity = _stmt_3.getDouble(_columnIndexOfDensity)
                                val _tmpDensitymeterTemperature: Double
                                _tmpDensitymeterTemperature =
                                        _stmt_3.getDouble(_columnIndexOfDensitymeterTemperature)
                                val _tmpRefractiveIndex: Double
                                _tmpRefractiveIndex = _stmt_3.getDouble(_columnIndexOfRefractiveIndex)
                                val _tmpZalvezaTemperature: Double
                                _tmpZalvezaTemperature =
                                        _stmt_3.getDouble(_columnIndexOfZalvezaTemperature)
                                val _tmpAbvCalculationMethod: ABVCalculationMethod
                                val _tmp_15: String
                                _tmp_15 = _stmt_3.getText(_columnIndexOfAbvCalculationMethod)
                                // Each row's method text goes through the same converter as in the
                                // single-row branches.
                                _tmpAbvCalculationMethod = ProjectDao.toAbvCalculationMethod(_tmp_15)
                                val _tmpCreatedAt: Long
                                _tmpCreatedAt = _stmt_3.getLong(_columnIndexOfCreatedAt)
                                val _tmpUpdatedAt: Long?
                                if (_stmt_3.isNull(_columnIndexOfUpdatedAt)) {
                                    _tmpUpdatedAt = null
                                } else {
                                    _tmpUpdatedAt = _stmt_3.getLong(_columnIndexOfUpdatedAt)
                                }
                                val _tmpDeletedAt: Long?
                                if (_stmt_3.isNull(_columnIndexOfDeletedAt)) {
                                    _tmpDeletedAt = null
                                } else {
                                    _tmpDeletedAt = _stmt_3.getLong(_columnIndexOfDeletedAt)
                                }
                                val _tmpArchivedAt: Long?
                                if (_stmt_3.isNull(_columnIndexOfArchivedAt)) {
                                    _tmpArchivedAt = null
                                } else {
                                    _tmpArchivedAt = _stmt_3.getLong(_columnIndexOfArchivedAt)
                                }
                                _item =
                                        ABVRecording(_tmpId, _tmpProjectId, _tmpDensity,
                                                _tmpDensitymeterTemperature, _tmpRefractiveIndex,
                                                _tmpZalvezaTemperature, _tmpAbvCalculationMethod,
                                                _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt,
                                                _tmpArchivedAt)
                                // syncState is assigned after construction, as in the other
                                // branches.
                                _item.syncState =
                                        ProjectDao.toSyncState(_stmt_3.getText(_columnIndexOfSyncState))
                                _result.add(_item)
                            }
                            _result
                        } finally {
                            // Closing in finally releases the prepared statement even when a row
                            // fails to map.
                            _stmt_3.close()
                        }
                    }
                    else -> {
                        // Any variant other than 0 to 3 runs exactly the same query and mapping as
                        // variant 3; for example variant 7 also returns the project's live
                        // recordings newest first.
                        val _stmt_4: SQLiteStatement = `_connection`.prepare("SELECT * FROM abvRecording WHERE archivedAt IS NULL AND deletedAt IS NULL AND projectId = ? ORDER BY createdAt DESC")
                        try {
                            val _tmpKey_6: String? = database.__uuidConverter.fromUuid(key)
                            if (_tmpKey_6 == null) {
                                _stmt_4.bindNull(1)
                            } else {
                                _stmt_4.bindText(1, _tmpKey_6)
                            }
                            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_4, "id")
                            val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt_4,
                                    "projectId")
                            val _columnIndexOfDensity: Int = getColumnIndexOrThrow(_stmt_4,
                                    "density")
                            val _columnIndexOfDensitymeterTemperature: Int =
                                    getColumnIndexOrThrow(_stmt_4, "densitymeterTemperature")
                            val _columnIndexOfRefractiveIndex: Int = getColumnIndexOrThrow(_stmt_4,
                                    "refractiveIndex")
                            val _columnIndexOfZalvezaTemperature: Int =
                                    getColumnIndexOrThrow(_stmt_4, "zalvezaTemperature")
                            val _columnIndexOfAbvCalculationMethod: Int =
                                    getColumnIndexOrThrow(_stmt_4, "abvCalculationMethod")
                            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt_4,
                                    "createdAt")
                            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt_4,
                                    "updatedAt")
                            val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt_4,
                                    "deletedAt")
                            val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt_4,
                                    "archivedAt")
                            val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt_4,
                                    "syncState")
                            // Same result shape as variant 3: a list, empty when the project has
                            // no live recordings.
                            val _result: MutableList<SyncableEntity> = mutableListOf()
                            while (_stmt_4.step()) {
                                val _item: SyncableEntity
                                val _tmpId: UUID
                                val _tmp_16: String?
                                if (_stmt_4.isNull(_columnIndexOfId)) {
                                    _tmp_16 = null
                                } else {
                                    _tmp_16 = _stmt_4.getText(_columnIndexOfId)
                                }
                                val _tmp_17: UUID? = database.__uuidConverter.toUuid(_tmp_16)
                                if (_tmp_17 == null) {
                                    error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                                } else {
                                    _tmpId = _tmp_17
                                }
                                val _tmpProjectId: UUID
                                val _tmp_18: String?
                                if (_stmt_4.isNull(_columnIndexOfProjectId)) {
                                    _tmp_18 = null
                                } else {
                                    _tmp_18 = _stmt_4.getText(_columnIndexOfProjectId)
                                }
                                val _tmp_19: UUID? = database.__uuidConverter.toUuid(_tmp_18)
                                if (_tmp_19 == null) {
                                    error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                                } else {
                                    _tmpProjectId = _tmp_19
                                }
                                val _tmpDensity: Double
                                _tmpDensity = _stmt_4.getDouble(_columnIndexOfDensity)
                                val _tmpDensitymeterTemperature: Double
                                _tmpDensitymeterTemperature =
                                        _stmt_4.getDouble(_columnIndexOfDensitymeterTemperature)
                                val _tmpRefractiveIndex: Double
                                _tmpRefractiveIndex = _stmt_4.getDouble(_columnIndexOfRefractiveIndex)
                                val _tmpZalvezaTemperature: Double
                                _tmpZalvezaTemperature =
                                        _stmt_4.getDouble(_columnIndexOfZalvezaTemperature)
                                val _tmpAbvCalculationMethod: ABVCalculationMethod
                                val _tmp_20: String
                                _tmp_20 = _stmt_4.getText(_columnIndexOfAbvCalculationMethod)
                                // Method conversion and the non-null numeric reads follow the same
                                // rules as in the other branches.
                                _tmpAbvCalculationMethod = ProjectDao.toAbvCalculationMethod(_tmp_20)
                                val _tmpCreatedAt: Long
                                _tmpCreatedAt = _stmt_4.getLong(_columnIndexOfCreatedAt)
                                val _tmpUpdatedAt: Long?
                                if (_stmt_4.isNull(_columnIndexOfUpdatedAt)) {
                                    _tmpUpdatedAt = null
                                } else {
                                    _tmpUpdatedAt = _stmt_4.getLong(_columnIndexOfUpdatedAt)
                                }
                                val _tmpDeletedAt: Long?
                                if (_stmt_4.isNull(_columnIndexOfDeletedAt)) {
                                    _tmpDeletedAt = null
                                } else {
                                    _tmpDeletedAt = _stmt_4.getLong(_columnIndexOfDeletedAt)
                                }
                                val _tmpArchivedAt: Long?
                                if (_stmt_4.isNull(_columnIndexOfArchivedAt)) {
                                    _tmpArchivedAt = null
                                } else {
                                    _tmpArchivedAt = _stmt_4.getLong(_columnIndexOfArchivedAt)
                                }
                                _item =
                                        ABVRecording(_tmpId, _tmpProjectId, _tmpDensity,
                                                _tmpDensitymeterTemperature, _tmpRefractiveIndex,
                                                _tmpZalvezaTemperature, _tmpAbvCalculationMethod,
                                                _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt,
                                                _tmpArchivedAt)
                                // syncState is read as text and converted after the object is
                                // built.
                                _item.syncState =
                                        ProjectDao.toSyncState(_stmt_4.getText(_columnIndexOfSyncState))
                                _result.add(_item)
                            }
                            _result
                        } finally {
                            // The statement is closed whether the loop finishes or throws.
                            _stmt_4.close()
                        }
                    }
                }
}
