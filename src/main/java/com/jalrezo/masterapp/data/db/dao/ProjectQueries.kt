/*
 * Turns rows of the project table into model objects by running one of several fixed queries,
 * picked by an integer, when invoked with a connection. Every branch follows the same path:
 * prepare the statement, bind the optional arguments, resolve every column position by name, step
 * through the rows, and close the statement in a finally block. Branch 0 and the fallback build
 * plain Project objects in one pass. Branches 1 and 2 step through the rows twice. The first pass
 * gathers keys into maps that are handed to fetch methods on dao, and the second pass rewinds and
 * pairs each Project with what those maps then hold.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.brewing.project.ABVRecording
import app.brewing.project.InstrumentAssociation
import app.brewing.project.ProjectData
import app.brewing.project.Project
import app.brewing.project.ProjectWithData
import app.brewing.project.ProjectWithInstrumentAssociation
import app.brewing.project.Recipe
import projects.parseProjectState

/**
 * Runs one of several fixed queries on the given connection, chosen by selector. The return type
 * is Any, so callers must cast to the list type of the branch they picked: Project for 0 and
 * any other value, ProjectWithInstrumentAssociation for 1, ProjectWithData for 2.
 */
class ProjectQueries(
    val dao: ProjectEntityDaoImpl,
    val selector: Int,
    /* A query of the same row shape run instead of the branch's own (numbers bound as integers, the rest as text). */
    val sql: String? = null,
    val args: List<Any> = emptyList(),
) : Function1<SQLiteConnection, Any> {
    /**
     * The when expression is the function's value, so the ArrayList that ends each branch is what
     * the caller receives. A selector outside 0 to 2 does not fail; it runs the same code as 0.
     */
    override fun invoke(_connection: SQLiteConnection): Any = when (selector) {
        0 -> {
            // With no override, this returns projects whose archivedAt is NULL, newest updatedAt
            // first. An override replaces the whole statement, filter and order included, not just
            // the WHERE clause.
            val _sql = sql ?: "SELECT * FROM project WHERE archivedAt IS NULL ORDER BY updatedAt DESC"
            val _stmt = _connection.prepare(_sql)
            // Placeholders are numbered from 1, so args listOf(5, "abc") binds 5 as a long to ?1
            // and "abc" as text to ?2. A Double such as 2.9 goes through toLong and binds as 2.
            args.forEachIndexed { i, arg -> if (arg is Number) _stmt.bindLong(i + 1, arg.toLong()) else _stmt.bindText(i + 1, arg.toString()) }
            // The try starts only after preparing and binding. Its finally closes the statement
            // whether mapping finishes or throws, for example on a missing column or a NULL id.
            try {
                // Each index is looked up once, before any row is read, and getColumnIndexOrThrow
                // throws if a name is absent. An override query must therefore return all twenty
                // of these columns under these exact names. The default queries use SELECT * on
                // project.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfNotes = getColumnIndexOrThrow(_stmt, "notes")
                val _columnIndexOfOriginalGravityDataId =
                    getColumnIndexOrThrow(_stmt, "originalGravityDataId")
                val _columnIndexOfFinalGravityDataId = getColumnIndexOrThrow(_stmt, "finalGravityDataId")
                val _columnIndexOfZalraNexFactor =
                    getColumnIndexOrThrow(_stmt, "zalraNexFactor")
                val _columnIndexOfZalvezaCorrection =
                    getColumnIndexOrThrow(_stmt, "zalvezaCorrection")
                // projectState goes through the top-level parseProjectState and is read without a
                // NULL check, unlike most columns around it.
                val _columnIndexOfProjectState = getColumnIndexOrThrow(_stmt, "projectState")
                val _columnIndexOfStyleIconName = getColumnIndexOrThrow(_stmt, "styleIconName")
                val _columnIndexOfBarcode = getColumnIndexOrThrow(_stmt, "barcode")
                val _columnIndexOfRecordingsLastSyncedAt =
                    getColumnIndexOrThrow(_stmt, "recordingsLastSyncedAt")
                val _columnIndexOfAbvRecordingsLastSyncedAt =
                    getColumnIndexOrThrow(_stmt, "abvRecordingsLastSyncedAt")
                val _columnIndexOfRecipeId = getColumnIndexOrThrow(_stmt, "recipeId")
                val _columnIndexOfApplicationType = getColumnIndexOrThrow(_stmt, "applicationType")
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfArchivedAt = getColumnIndexOrThrow(_stmt, "archivedAt")
                val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _columnIndexOfSyncState = getColumnIndexOrThrow(_stmt, "syncState")
                // Rows are appended in the order step returns them, so only the query's ORDER BY
                // decides the list order. A query matching no rows yields an empty list, not null.
                val _result = ArrayList<Project>()
                while (_stmt.step()) {
                    // A NULL id fails checkNotNull with an IllegalStateException carrying the
                    // message shown, which aborts the whole call. name, projectState, createdAt
                    // and syncState are read with no NULL check, while every other column maps SQL
                    // NULL to Kotlin null. rating is read as a Long and narrowed with toInt, which
                    // keeps only the low 32 bits, so 4294967301 becomes 5.
                    val _collectionItem =
                        Project(
                            id = checkNotNull(dao.__converters.toUuid(if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))) { "Expected NON-NULL 'java.util.UUID', but it was NULL." },
                            name = _stmt.getText(_columnIndexOfName),
                            notes = if (_stmt.isNull(_columnIndexOfNotes)) null else _stmt.getText(/* index = */ _columnIndexOfNotes),
                            originalGravityDataId = dao.__converters.toUuid(if (_stmt.isNull(_columnIndexOfOriginalGravityDataId)) null else _stmt.getText(_columnIndexOfOriginalGravityDataId)),
                            finalGravityDataId = dao.__converters.toUuid(if (_stmt.isNull(_columnIndexOfFinalGravityDataId)) null else _stmt.getText(_columnIndexOfFinalGravityDataId)),
                            zalraNexFactor = if (_stmt.isNull(_columnIndexOfZalraNexFactor)) null else _stmt.getDouble(_columnIndexOfZalraNexFactor),
                            zalvezaCorrection = if (_stmt.isNull(_columnIndexOfZalvezaCorrection)) null else dao.parseZalvezaCorrection(_stmt.getText(_columnIndexOfZalvezaCorrection)),
                            projectState = parseProjectState(_stmt.getText(_columnIndexOfProjectState)),
                            styleIconName = if (_stmt.isNull(_columnIndexOfStyleIconName)) null else _stmt.getText(/* index = */ _columnIndexOfStyleIconName),
                            barcode = if (_stmt.isNull(_columnIndexOfBarcode)) null else _stmt.getText(/* index = */ _columnIndexOfBarcode),
                            recordingsLastSyncedAt = if (_stmt.isNull(_columnIndexOfRecordingsLastSyncedAt)) null else _stmt.getLong(_columnIndexOfRecordingsLastSyncedAt),
                            abvRecordingsLastSyncedAt = if (_stmt.isNull(_columnIndexOfAbvRecordingsLastSyncedAt)) null else _stmt.getLong(_columnIndexOfAbvRecordingsLastSyncedAt),
                            recipeId = dao.__converters.toUuid(if (_stmt.isNull(_columnIndexOfRecipeId)) null else _stmt.getText(_columnIndexOfRecipeId)),
                            applicationType = if (_stmt.isNull(_columnIndexOfApplicationType)) null else dao.parseApplicationType(_stmt.getText(_columnIndexOfApplicationType)),
                            createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
                            updatedAt = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt),
                            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getLong(_columnIndexOfDeletedAt),
                            archivedAt = if (_stmt.isNull(_columnIndexOfArchivedAt)) null else _stmt.getLong(_columnIndexOfArchivedAt),
                            rating = if (_stmt.isNull(_columnIndexOfRating)) null else _stmt.getLong(_columnIndexOfRating).toInt(),
                        )
                    // syncState is assigned as a property after construction rather than passed to
                    // the constructor. It is parsed from text by dao.parseSyncState without a NULL
                    // check.
                    _collectionItem.syncState = dao.parseSyncState(_stmt.getText(_columnIndexOfSyncState))
                    _result.add(_collectionItem)
                }
                _result
            } finally {
                // Closing in finally releases the prepared statement on every exit path. The list
                // built above is plain objects and stays usable after the close.
                _stmt.close()
            }
        }

        // Branch 1 pairs each project with its instrument associations in two passes over one
        // statement. The first pass collects project ids, the id map goes to
        // dao.fetchInstrumentAssociationsByProjectId, and the second pass builds the results from
        // that map.
        1 -> {
            // The default keeps only projects whose finalGravityDataId is NULL. It has no ORDER
            // BY, so result order is whatever order SQLite yields the rows in.
            val _sql = sql ?: "SELECT * FROM project WHERE finalGravityDataId IS NULL"
            val _stmt = _connection.prepare(_sql)
            args.forEachIndexed { i, arg -> if (arg is Number) _stmt.bindLong(i + 1, arg.toLong()) else _stmt.bindText(i + 1, arg.toString()) }
            try {
                // Same twenty columns and the same throw-on-missing rule as branch 0, resolved
                // once for both passes.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfNotes = getColumnIndexOrThrow(_stmt, "notes")
                val _columnIndexOfOriginalGravityDataId =
                    getColumnIndexOrThrow(_stmt, "originalGravityDataId")
                val _columnIndexOfFinalGravityDataId = getColumnIndexOrThrow(_stmt, "finalGravityDataId")
                val _columnIndexOfZalraNexFactor =
                    getColumnIndexOrThrow(_stmt, "zalraNexFactor")
                val _columnIndexOfZalvezaCorrection =
                    getColumnIndexOrThrow(_stmt, "zalvezaCorrection")
                val _columnIndexOfProjectState = getColumnIndexOrThrow(_stmt, "projectState")
                val _columnIndexOfStyleIconName = getColumnIndexOrThrow(_stmt, "styleIconName")
                val _columnIndexOfBarcode = getColumnIndexOrThrow(_stmt, "barcode")
                val _columnIndexOfRecordingsLastSyncedAt =
                    getColumnIndexOrThrow(_stmt, "recordingsLastSyncedAt")
                val _columnIndexOfAbvRecordingsLastSyncedAt =
                    getColumnIndexOrThrow(_stmt, "abvRecordingsLastSyncedAt")
                val _columnIndexOfRecipeId = getColumnIndexOrThrow(_stmt, "recipeId")
                val _columnIndexOfApplicationType = getColumnIndexOrThrow(_stmt, "applicationType")
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfArchivedAt = getColumnIndexOrThrow(_stmt, "archivedAt")
                val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _columnIndexOfSyncState = getColumnIndexOrThrow(_stmt, "syncState")
                // Keys are the id column's raw text, not the parsed UUID, so the second pass must
                // look up with the same getText value. Each key starts with an empty list.
                val _collectionInstrumentAssociations =
                    ArrayMap<String, MutableList<InstrumentAssociation>>()
                // The first pass reads only the id. A repeated id, possible with an override
                // query, keeps the list from its first occurrence because of the containsKey
                // check.
                while (_stmt.step()) {
                    val _tmpKey1: String = _stmt.getText(_columnIndexOfId)
                    if (!_collectionInstrumentAssociations.containsKey(_tmpKey1)) {
                        _collectionInstrumentAssociations.put(_tmpKey1, ArrayList())
                    }
                }
                // reset rewinds the statement to before its first row, and the bound arguments
                // keep their values. The second loop therefore rereads the same rows with the same
                // filter.
                _stmt.reset()
                // This call sits between the two passes. Whatever it places in each id's list
                // becomes that project's instrumentAssociations in the second pass.
                dao.fetchInstrumentAssociationsByProjectId(_connection, _collectionInstrumentAssociations)
                val _result = ArrayList<ProjectWithInstrumentAssociation>()
                // The second pass rebuilds each Project exactly as branch 0 does, then attaches
                // the list found under its id.
                while (_stmt.step()) {
                    val _tmpProject: Project
                    _tmpProject =
                        Project(
                            id = checkNotNull(dao.__converters.toUuid(if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))) { "Expected NON-NULL 'java.util.UUID', but it was NULL." },
                            name = _stmt.getText(_columnIndexOfName),
                            notes = if (_stmt.isNull(_columnIndexOfNotes)) null else _stmt.getText(/* index = */ _columnIndexOfNotes),
                            originalGravityDataId = dao.__converters.toUuid(if (_stmt.isNull(_columnIndexOfOriginalGravityDataId)) null else _stmt.getText(_columnIndexOfOriginalGravityDataId)),
                            finalGravityDataId = dao.__converters.toUuid(if (_stmt.isNull(_columnIndexOfFinalGravityDataId)) null else _stmt.getText(_columnIndexOfFinalGravityDataId)),
                            zalraNexFactor = if (_stmt.isNull(_columnIndexOfZalraNexFactor)) null else _stmt.getDouble(_columnIndexOfZalraNexFactor),
                            zalvezaCorrection = if (_stmt.isNull(_columnIndexOfZalvezaCorrection)) null else dao.parseZalvezaCorrection(_stmt.getText(_columnIndexOfZalvezaCorrection)),
                            projectState = parseProjectState(_stmt.getText(_columnIndexOfProjectState)),
                            styleIconName = if (_stmt.isNull(_columnIndexOfStyleIconName)) null else _stmt.getText(/* index = */ _columnIndexOfStyleIconName),
                            barcode = if (_stmt.isNull(_columnIndexOfBarcode)) null else _stmt.getText(/* index = */ _columnIndexOfBarcode),
                            recordingsLastSyncedAt = if (_stmt.isNull(_columnIndexOfRecordingsLastSyncedAt)) null else _stmt.getLong(_columnIndexOfRecordingsLastSyncedAt),
                            abvRecordingsLastSyncedAt = if (_stmt.isNull(_columnIndexOfAbvRecordingsLastSyncedAt)) null else _stmt.getLong(_columnIndexOfAbvRecordingsLastSyncedAt),
                            recipeId = dao.__converters.toUuid(if (_stmt.isNull(_columnIndexOfRecipeId)) null else _stmt.getText(_columnIndexOfRecipeId)),
                            applicationType = if (_stmt.isNull(_columnIndexOfApplicationType)) null else dao.parseApplicationType(_stmt.getText(_columnIndexOfApplicationType)),
                            createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
                            updatedAt = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt),
                            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getLong(_columnIndexOfDeletedAt),
                            archivedAt = if (_stmt.isNull(_columnIndexOfArchivedAt)) null else _stmt.getLong(_columnIndexOfArchivedAt),
                            rating = if (_stmt.isNull(_columnIndexOfRating)) null else _stmt.getLong(_columnIndexOfRating).toInt(),
                        )
                    // syncState is set after construction here too, before the Project is wrapped.
                    _tmpProject.syncState = dao.parseSyncState(_stmt.getText(_columnIndexOfSyncState))
                    val _tmpInstrumentAssociationsRelation: MutableList<InstrumentAssociation>
                    // This reads the same id text the first pass stored for this row, so getValue
                    // finds the key. getValue would throw NoSuchElementException only if the key
                    // were absent.
                    val _tmpKey2: String = _stmt.getText(_columnIndexOfId)
                    _tmpInstrumentAssociationsRelation = _collectionInstrumentAssociations.getValue(_tmpKey2)
                    // The list is handed over by reference, not copied. Rows with the same id
                    // therefore share one list instance.
                    val _item_1: ProjectWithInstrumentAssociation =
                        ProjectWithInstrumentAssociation(
                            project = _tmpProject,
                            instrumentAssociations = _tmpInstrumentAssociationsRelation,
                        )
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        // Branch 2 builds ProjectWithData with six related parts. It uses the same two-pass
        // pattern as branch 1, but the first pass fills six key maps at once.
        2 -> {
            // The default selects projects whose syncState text is not 'synced'. A row with NULL
            // syncState is not returned, because != against NULL yields NULL in SQL.
            val _sql = sql ?: "SELECT * FROM project WHERE syncState != 'synced'"
            val _stmt = _connection.prepare(_sql)
            args.forEachIndexed { i, arg -> if (arg is Number) _stmt.bindLong(i + 1, arg.toLong()) else _stmt.bindText(i + 1, arg.toString()) }
            try {
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfNotes = getColumnIndexOrThrow(_stmt, "notes")
                val _columnIndexOfOriginalGravityDataId =
                    getColumnIndexOrThrow(_stmt, "originalGravityDataId")
                val _columnIndexOfFinalGravityDataId = getColumnIndexOrThrow(_stmt, "finalGravityDataId")
                val _columnIndexOfZalraNexFactor =
                    getColumnIndexOrThrow(_stmt, "zalraNexFactor")
                val _columnIndexOfZalvezaCorrection =
                    getColumnIndexOrThrow(_stmt, "zalvezaCorrection")
                val _columnIndexOfProjectState = getColumnIndexOrThrow(_stmt, "projectState")
                val _columnIndexOfStyleIconName = getColumnIndexOrThrow(_stmt, "styleIconName")
                val _columnIndexOfBarcode = getColumnIndexOrThrow(_stmt, "barcode")
                val _columnIndexOfRecordingsLastSyncedAt =
                    getColumnIndexOrThrow(_stmt, "recordingsLastSyncedAt")
                val _columnIndexOfAbvRecordingsLastSyncedAt =
                    getColumnIndexOrThrow(_stmt, "abvRecordingsLastSyncedAt")
                val _columnIndexOfRecipeId = getColumnIndexOrThrow(_stmt, "recipeId")
                val _columnIndexOfApplicationType = getColumnIndexOrThrow(_stmt, "applicationType")
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfArchivedAt = getColumnIndexOrThrow(_stmt, "archivedAt")
                val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _columnIndexOfSyncState = getColumnIndexOrThrow(_stmt, "syncState")
                // Three maps are keyed by project id and start with empty lists, one per to-many
                // part. Three are keyed by the referenced id and start with null, one per to-one
                // part.
                val _projectDataByProjectId = ArrayMap<String, MutableList<ProjectData>>()
                // Original and final gravity get separate maps even though both hold ProjectData.
                // Each reference is then looked up only among the ids gathered from its own
                // column.
                val _originalGravityDataById = ArrayMap<String, ProjectData?>()
                val _finalGravityDataById = ArrayMap<String, ProjectData?>()
                val _abvRecordings = ArrayMap<String, MutableList<ABVRecording>>()
                val _recipes = ArrayMap<String, Recipe?>()
                val _instrumentAssociations = ArrayMap<String, MutableList<InstrumentAssociation>>()
                while (_stmt.step()) {
                    // Each row adds its project id once to each of the three list maps.
                    // containsKey stops a repeated id from replacing a list already placed.
                    val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                    if (!_projectDataByProjectId.containsKey(_tmpKey)) {
                        _projectDataByProjectId.put(_tmpKey, ArrayList())
                    }
                    // A NULL originalGravityDataId adds no key. Putting null on an existing key
                    // changes nothing, so an id shared by several projects is listed once.
                    val _tmpKey_1: String? = if (_stmt.isNull(_columnIndexOfOriginalGravityDataId)) null else _stmt.getText(_columnIndexOfOriginalGravityDataId)
                    if (_tmpKey_1 != null) {
                        _originalGravityDataById.put(_tmpKey_1, null)
                    }
                    // finalGravityDataId follows the same rule: NULL adds nothing, and repeats
                    // collapse to one key.
                    val _tmpKey_2: String? = if (_stmt.isNull(_columnIndexOfFinalGravityDataId)) null else _stmt.getText(_columnIndexOfFinalGravityDataId)
                    if (_tmpKey_2 != null) {
                        _finalGravityDataById.put(_tmpKey_2, null)
                    }
                    val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
                    if (!_abvRecordings.containsKey(_tmpKey_3)) {
                        _abvRecordings.put(_tmpKey_3, ArrayList())
                    }
                    // recipeId follows the same rule, so several projects on one recipe contribute
                    // a single key.
                    val _tmpKey_4: String? = if (_stmt.isNull(_columnIndexOfRecipeId)) null else _stmt.getText(_columnIndexOfRecipeId)
                    if (_tmpKey_4 != null) {
                        _recipes.put(_tmpKey_4, null)
                    }
                    val _tmpKey_5: String = _stmt.getText(_columnIndexOfId)
                    if (!_instrumentAssociations.containsKey(_tmpKey_5)) {
                        _instrumentAssociations.put(_tmpKey_5, ArrayList())
                    }
                }
                // reset rewinds with the bindings kept, so the second loop sees the same rows the
                // keys were gathered from.
                _stmt.reset()
                // All six fetch calls run after every key is gathered and before any result is
                // built. Both gravity maps go through dao.fetchProjectDataById, each with its own
                // keys.
                dao.fetchProjectDataByProjectId(_connection, _projectDataByProjectId)
                dao.fetchProjectDataById(_connection, _originalGravityDataById)
                dao.fetchProjectDataById(_connection, _finalGravityDataById)
                dao.fetchAbvRecordingsByProjectId(_connection, _abvRecordings)
                dao.fetchRecipeById(_connection, _recipes)
                dao.fetchInstrumentAssociationsByProjectId(_connection, _instrumentAssociations)
                val _result = ArrayList<ProjectWithData>()
                // The second pass rebuilds Project as branch 0 does and attaches the six related
                // parts from the maps.
                while (_stmt.step()) {
                    val _tmpProject: Project
                    _tmpProject =
                        Project(
                            id = checkNotNull(dao.__converters.toUuid(if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))) { "Expected NON-NULL 'java.util.UUID', but it was NULL." },
                            name = _stmt.getText(_columnIndexOfName),
                            notes = if (_stmt.isNull(_columnIndexOfNotes)) null else _stmt.getText(/* index = */ _columnIndexOfNotes),
                            originalGravityDataId = dao.__converters.toUuid(if (_stmt.isNull(_columnIndexOfOriginalGravityDataId)) null else _stmt.getText(_columnIndexOfOriginalGravityDataId)),
                            finalGravityDataId = dao.__converters.toUuid(if (_stmt.isNull(_columnIndexOfFinalGravityDataId)) null else _stmt.getText(_columnIndexOfFinalGravityDataId)),
                            zalraNexFactor = if (_stmt.isNull(_columnIndexOfZalraNexFactor)) null else _stmt.getDouble(_columnIndexOfZalraNexFactor),
                            zalvezaCorrection = if (_stmt.isNull(_columnIndexOfZalvezaCorrection)) null else dao.parseZalvezaCorrection(_stmt.getText(_columnIndexOfZalvezaCorrection)),
                            projectState = parseProjectState(_stmt.getText(_columnIndexOfProjectState)),
                            styleIconName = if (_stmt.isNull(_columnIndexOfStyleIconName)) null else _stmt.getText(/* index = */ _columnIndexOfStyleIconName),
                            barcode = if (_stmt.isNull(_columnIndexOfBarcode)) null else _stmt.getText(/* index = */ _columnIndexOfBarcode),
                            recordingsLastSyncedAt = if (_stmt.isNull(_columnIndexOfRecordingsLastSyncedAt)) null else _stmt.getLong(_columnIndexOfRecordingsLastSyncedAt),
                            abvRecordingsLastSyncedAt = if (_stmt.isNull(_columnIndexOfAbvRecordingsLastSyncedAt)) null else _stmt.getLong(_columnIndexOfAbvRecordingsLastSyncedAt),
                            recipeId = dao.__converters.toUuid(if (_stmt.isNull(_columnIndexOfRecipeId)) null else _stmt.getText(_columnIndexOfRecipeId)),
                            applicationType = if (_stmt.isNull(_columnIndexOfApplicationType)) null else dao.parseApplicationType(_stmt.getText(_columnIndexOfApplicationType)),
                            createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
                            updatedAt = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt),
                            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getLong(_columnIndexOfDeletedAt),
                            archivedAt = if (_stmt.isNull(_columnIndexOfArchivedAt)) null else _stmt.getLong(_columnIndexOfArchivedAt),
                            rating = if (_stmt.isNull(_columnIndexOfRating)) null else _stmt.getLong(_columnIndexOfRating).toInt(),
                        )
                    _tmpProject.syncState = dao.parseSyncState(_stmt.getText(_columnIndexOfSyncState))
                    val _tmpProjectDataRelation: MutableList<ProjectData>
                    val _tmpKey_6: String = _stmt.getText(_columnIndexOfId)
                    // getValue is used for the list parts because the first pass put every project
                    // id of these rows into those maps.
                    _tmpProjectDataRelation = _projectDataByProjectId.getValue(_tmpKey_6)
                    // For a to-one part, a NULL reference id gives null without any lookup.
                    // Otherwise get returns whatever the map holds, which is the null placeholder
                    // unless the fetch call replaced it.
                    val _tmpOriginalGravityKey: String? = if (_stmt.isNull(_columnIndexOfOriginalGravityDataId)) null else _stmt.getText(_columnIndexOfOriginalGravityDataId)
                    val _tmpOriginalGravityRelation: ProjectData?
                    val _item: ProjectData?
                    _item = if (_tmpOriginalGravityKey != null) {
                        _originalGravityDataById.get(_tmpOriginalGravityKey)
                    } else {
                        null
                    }
                    _tmpOriginalGravityRelation = _item
                    // Final gravity resolves the same way as original gravity, but from its own
                    // map.
                    val _tmpFinalGravityKey: String? = if (_stmt.isNull(_columnIndexOfFinalGravityDataId)) null else _stmt.getText(_columnIndexOfFinalGravityDataId)
                    val _tmpFinalGravityRelation: ProjectData?
                    val _item_1: ProjectData?
                    _item_1 = if (_tmpFinalGravityKey != null) {
                        _finalGravityDataById.get(_tmpFinalGravityKey)
                    } else {
                        null
                    }
                    _tmpFinalGravityRelation = _item_1
                    val _tmpAbvRecordingsRelation: MutableList<ABVRecording>
                    val _tmpKey_7: String = _stmt.getText(_columnIndexOfId)
                    _tmpAbvRecordingsRelation = _abvRecordings.getValue(_tmpKey_7)
                    // The recipe resolves the same way: NULL recipeId, or a key the fetch left at
                    // its placeholder, both give null.
                    val _tmpRecipeKey: String? = if (_stmt.isNull(_columnIndexOfRecipeId)) null else _stmt.getText(_columnIndexOfRecipeId)
                    val _tmpRecipePojoRelation: Recipe?
                    val _item_2: Recipe?
                    _item_2 = if (_tmpRecipeKey != null) {
                        _recipes.get(_tmpRecipeKey)
                    } else {
                        null
                    }
                    _tmpRecipePojoRelation = _item_2
                    val _tmpInstrumentAssociationsRelation: MutableList<InstrumentAssociation>
                    val _tmpKey_8: String = _stmt.getText(_columnIndexOfId)
                    _tmpInstrumentAssociationsRelation = _instrumentAssociations.getValue(_tmpKey_8)
                    // The three lists are passed by reference, so results with the same project id
                    // share them. The three single parts may be null either from a NULL column or
                    // from an unfilled placeholder.
                    val _item_3: ProjectWithData = ProjectWithData(
                            project = _tmpProject,
                            data = _tmpProjectDataRelation,
                            originalGravity = _tmpOriginalGravityRelation,
                            finalGravity = _tmpFinalGravityRelation,
                            abvReadings = _tmpAbvRecordingsRelation,
                            recipe = _tmpRecipePojoRelation,
                            instrumentAssociations = _tmpInstrumentAssociationsRelation,
                        )
                    // Results follow the statement's row order, which the default query for this
                    // branch does not fix.
                    _result.add(_item_3)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        else -> {
            // The fallback repeats branch 0 line for line, with the same default query and
            // mapping, so selectors like 3 or -1 return a List<Project>. A change to branch 0 must
            // be made here as well to keep them alike.
            val _sql = sql ?: "SELECT * FROM project WHERE archivedAt IS NULL ORDER BY updatedAt DESC"
            val _stmt = _connection.prepare(_sql)
            // Binding follows the same rule as every branch: 1-based positions, numbers through
            // toLong, everything else through toString.
            args.forEachIndexed { i, arg -> if (arg is Number) _stmt.bindLong(i + 1, arg.toLong()) else _stmt.bindText(i + 1, arg.toString()) }
            try {
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfNotes = getColumnIndexOrThrow(_stmt, "notes")
                val _columnIndexOfOriginalGravityDataId =
                    getColumnIndexOrThrow(_stmt, "originalGravityDataId")
                val _columnIndexOfFinalGravityDataId = getColumnIndexOrThrow(_stmt, "finalGravityDataId")
                val _columnIndexOfZalraNexFactor =
                    getColumnIndexOrThrow(_stmt, "zalraNexFactor")
                val _columnIndexOfZalvezaCorrection =
                    getColumnIndexOrThrow(_stmt, "zalvezaCorrection")
                val _columnIndexOfProjectState = getColumnIndexOrThrow(_stmt, "projectState")
                val _columnIndexOfStyleIconName = getColumnIndexOrThrow(_stmt, "styleIconName")
                val _columnIndexOfBarcode = getColumnIndexOrThrow(_stmt, "barcode")
                val _columnIndexOfRecordingsLastSyncedAt =
                    getColumnIndexOrThrow(_stmt, "recordingsLastSyncedAt")
                val _columnIndexOfAbvRecordingsLastSyncedAt =
                    getColumnIndexOrThrow(_stmt, "abvRecordingsLastSyncedAt")
                val _columnIndexOfRecipeId = getColumnIndexOrThrow(_stmt, "recipeId")
                val _columnIndexOfApplicationType = getColumnIndexOrThrow(_stmt, "applicationType")
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfArchivedAt = getColumnIndexOrThrow(_stmt, "archivedAt")
                val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _columnIndexOfSyncState = getColumnIndexOrThrow(_stmt, "syncState")
                val _result = ArrayList<Project>()
                while (_stmt.step()) {
                    // Mapping matches branch 0: a NULL id throws, and rating keeps only the low 32
                    // bits when narrowed.
                    val _collectionItem =
                        Project(
                            id = checkNotNull(dao.__converters.toUuid(if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))) { "Expected NON-NULL 'java.util.UUID', but it was NULL." },
                            name = _stmt.getText(_columnIndexOfName),
                            notes = if (_stmt.isNull(_columnIndexOfNotes)) null else _stmt.getText(/* index = */ _columnIndexOfNotes),
                            originalGravityDataId = dao.__converters.toUuid(if (_stmt.isNull(_columnIndexOfOriginalGravityDataId)) null else _stmt.getText(_columnIndexOfOriginalGravityDataId)),
                            finalGravityDataId = dao.__converters.toUuid(if (_stmt.isNull(_columnIndexOfFinalGravityDataId)) null else _stmt.getText(_columnIndexOfFinalGravityDataId)),
                            zalraNexFactor = if (_stmt.isNull(_columnIndexOfZalraNexFactor)) null else _stmt.getDouble(_columnIndexOfZalraNexFactor),
                            zalvezaCorrection = if (_stmt.isNull(_columnIndexOfZalvezaCorrection)) null else dao.parseZalvezaCorrection(_stmt.getText(_columnIndexOfZalvezaCorrection)),
                            projectState = parseProjectState(_stmt.getText(_columnIndexOfProjectState)),
                            styleIconName = if (_stmt.isNull(_columnIndexOfStyleIconName)) null else _stmt.getText(/* index = */ _columnIndexOfStyleIconName),
                            barcode = if (_stmt.isNull(_columnIndexOfBarcode)) null else _stmt.getText(/* index = */ _columnIndexOfBarcode),
                            recordingsLastSyncedAt = if (_stmt.isNull(_columnIndexOfRecordingsLastSyncedAt)) null else _stmt.getLong(_columnIndexOfRecordingsLastSyncedAt),
                            abvRecordingsLastSyncedAt = if (_stmt.isNull(_columnIndexOfAbvRecordingsLastSyncedAt)) null else _stmt.getLong(_columnIndexOfAbvRecordingsLastSyncedAt),
                            recipeId = dao.__converters.toUuid(if (_stmt.isNull(_columnIndexOfRecipeId)) null else _stmt.getText(_columnIndexOfRecipeId)),
                            applicationType = if (_stmt.isNull(_columnIndexOfApplicationType)) null else dao.parseApplicationType(_stmt.getText(_columnIndexOfApplicationType)),
                            createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
                            updatedAt = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt),
                            deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getLong(_columnIndexOfDeletedAt),
                            archivedAt = if (_stmt.isNull(_columnIndexOfArchivedAt)) null else _stmt.getLong(_columnIndexOfArchivedAt),
                            rating = if (_stmt.isNull(_columnIndexOfRating)) null else _stmt.getLong(_columnIndexOfRating).toInt(),
                        )
                    // syncState is assigned after construction, parsed without a NULL check, as in
                    // branch 0.
                    _collectionItem.syncState = dao.parseSyncState(_stmt.getText(_columnIndexOfSyncState))
                    _result.add(_collectionItem)
                }
                _result
            } finally {
                // The statement is closed on every exit path, including a throw inside the loop.
                _stmt.close()
            }
        }
    }
}
