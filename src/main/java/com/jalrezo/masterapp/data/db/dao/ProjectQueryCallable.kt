/*
 * Reads one row of the project table by id on the connection it is given. Depending on the
 * operation code fixed at construction, it returns either a bare Project or a ProjectWithData that
 * also carries the row's related records. invoke dispatches once per call, and each reader
 * prepares, uses and closes its own statement. The two relation-loading readers make two passes
 * over the same statement: the first gathers keys into maps, the converters' fetch helpers are
 * handed those maps, and the second maps the first row and looks up its relations by key. The two
 * plain readers map the first row directly, and every reader returns null when no row matches.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.collection.ArrayMap
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import app.brewing.project.ABVRecording
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.brewing.project.InstrumentAssociation
import app.brewing.project.ProjectWithData
import app.brewing.project.Recipe
import androidx.sqlite.SQLiteConnection
import projects.parseProjectState
import androidx.room.util.getColumnIndexOrThrow
import java.util.UUID

/** Loads the project with [projectId]; [operation] selects whether its relations are loaded as well. */
class ProjectQueryCallable(
    @JvmField val converters: ProjectEntityDaoImpl,
    @JvmField val projectId: UUID,
    @JvmField val operation: Int,
) : (SQLiteConnection) -> Any? {
    /**
     * Dispatches on the operation code. 0 and any unrecognised code go to readProjectWithData, 1
     * goes to readProjectAggregate, 2 to readProjectOrNull and 3 to readProjectSingle. The
     * declared result is Any?, so callers must cast it themselves: to ProjectWithData? for 0, 1
     * and unknown codes, and to Project? for 2 and 3. A wrong cast fails at the caller, not here.
     */
    override operator fun invoke(connection: SQLiteConnection): Any? = when (operation) {
        0 -> readProjectWithData(connection)
        // Code 1 produces the same result shape as code 0 through a separate reader, so a change
        // to relation loading has to be made in both readers to keep the two codes consistent.
        1 -> readProjectAggregate(connection)
        2 -> readProjectOrNull(connection)
        // Codes 2 and 3 both return a bare Project with no relations attached, so the cost of the
        // call is a single query.
        3 -> readProjectSingle(connection)
        else -> readProjectWithData(connection)
    }

    /**
     * Returns the matching project with its data list, original and final gravity data, ABV
     * recordings, recipe and instrument associations, or null when no row matches. The statement
     * is stepped in two passes. The relation fetches run between the passes, so every related
     * record is in place before the row is turned into an entity.
     */
    private fun readProjectWithData(connection: SQLiteConnection): ProjectWithData? {
        // Every column is selected so that each column lookup below can find its name.
        // getColumnIndexOrThrow throws if any expected column is absent from the result, before
        // any row is read.
        val stmt = connection.prepare("SELECT * FROM project WHERE id = ?")
        try {
            // The id is bound in the text form produced by uuidToString, so it must match how ids
            // are written in the id column. A different text form matches no row, and the method
            // then returns null instead of failing.
            val _bindParam1 = converters.__converters.uuidToString(projectId)
            // If the converter yields null, NULL is bound. Because id = NULL is never true in SQL,
            // the query then returns no rows and the method returns null.
            if (_bindParam1 == null) {
                stmt.bindNull(1)
            } else {
                stmt.bindText(1, _bindParam1)
            }
            // Column positions are resolved once, before the first step, and reused by the
            // key-gathering pass, the row mapping and the relation lookups.
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _columnIndexOfNotes = getColumnIndexOrThrow(stmt, "notes")
            val _columnIndexOfOriginalGravityDataId = getColumnIndexOrThrow(stmt, "originalGravityDataId")
            val _columnIndexOfFinalGravityDataId = getColumnIndexOrThrow(stmt, "finalGravityDataId")
            val _columnIndexOfZalraNexFactor = getColumnIndexOrThrow(stmt, "zalraNexFactor")
            val _columnIndexOfZalvezaCorrection = getColumnIndexOrThrow(stmt, "zalvezaCorrection")
            val _columnIndexOfProjectState = getColumnIndexOrThrow(stmt, "projectState")
            val _columnIndexOfStyleIconName = getColumnIndexOrThrow(stmt, "styleIconName")
            val _columnIndexOfBarcode = getColumnIndexOrThrow(stmt, "barcode")
            val _columnIndexOfRecordingsLastSyncedAt = getColumnIndexOrThrow(stmt, "recordingsLastSyncedAt")
            val _columnIndexOfAbvRecordingsLastSyncedAt = getColumnIndexOrThrow(stmt, "abvRecordingsLastSyncedAt")
            val _columnIndexOfRecipeId = getColumnIndexOrThrow(stmt, "recipeId")
            val _columnIndexOfApplicationType = getColumnIndexOrThrow(stmt, "applicationType")
            val _columnIndexOfCreatedAt = getColumnIndexOrThrow(stmt, "createdAt")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(stmt, "updatedAt")
            val _columnIndexOfDeletedAt = getColumnIndexOrThrow(stmt, "deletedAt")
            val _columnIndexOfArchivedAt = getColumnIndexOrThrow(stmt, "archivedAt")
            val _columnIndexOfRating = getColumnIndexOrThrow(stmt, "rating")
            val _columnIndexOfSyncState = getColumnIndexOrThrow(stmt, "syncState")
            // Six key maps are created, one per relation, all starting empty with capacity 0. The
            // data, ABV recording and instrument maps are keyed by the project id text and hold
            // lists. The original gravity, final gravity and recipe maps are keyed by the foreign
            // id text stored in the project row and hold a single nullable record.
            val _collectionData = ArrayMap<String, MutableList<ProjectData>>(0)
            val _collectionOriginalGravityData = ArrayMap<String, ProjectData?>(0)
            val _collectionFinalGravityData = ArrayMap<String, ProjectData?>(0)
            val _collectionAbvRecordings = ArrayMap<String, MutableList<ABVRecording>>(0)
            val _collectionRecipe = ArrayMap<String, Recipe?>(0)
            val _collectionProjectInstruments = ArrayMap<String, MutableList<InstrumentAssociation>>(0)
            // First pass: this walks every returned row only to gather keys and builds no entity.
            // The keys are the raw column text, not converted UUIDs.
            while (stmt.step()) {
                val _tmpKey_6: String = stmt.getText(_columnIndexOfId)
                // Each list relation gets an empty list per project id, so a project with no
                // related rows still has an entry when it is looked up later. The containsKey
                // check stops a repeated id from replacing a list that already exists.
                if (!_collectionData.containsKey(_tmpKey_6)) {
                    _collectionData[_tmpKey_6] = mutableListOf()
                }
                var _tmpKey_7: String? = null
                // A foreign-key relation is registered only when its column is non-null. A NULL
                // originalGravityDataId adds no key, so nothing is requested for it, and the
                // lookup in the second pass returns null without touching the map.
                if (!(stmt.isNull(_columnIndexOfOriginalGravityDataId))) {
                    _tmpKey_7 = stmt.getText(_columnIndexOfOriginalGravityDataId)
                }
                if (_tmpKey_7 != null) {
                    // The entry starts as null and stays null unless the fetch step stores a
                    // record under this key.
                    _collectionOriginalGravityData[_tmpKey_7] = null
                }
                var _tmpKey_8: String? = null
                // Example: a row with originalGravityDataId "a1" and finalGravityDataId NULL
                // leaves the original gravity map as {"a1": null} and the final gravity map empty.
                if (!(stmt.isNull(_columnIndexOfFinalGravityDataId))) {
                    _tmpKey_8 = stmt.getText(_columnIndexOfFinalGravityDataId)
                }
                if (_tmpKey_8 != null) {
                    _collectionFinalGravityData[_tmpKey_8] = null
                }
                // The project id is read again for each list relation. It yields the same key as
                // for the data map, so the ABV recording and instrument maps end up with the same
                // key set as the data map.
                val _tmpKey_9: String = stmt.getText(_columnIndexOfId)
                if (!_collectionAbvRecordings.containsKey(_tmpKey_9)) {
                    _collectionAbvRecordings[_tmpKey_9] = mutableListOf()
                }
                var _tmpKey_10: String? = null
                // The recipe key follows the same rule as the gravity keys: a NULL recipeId adds
                // nothing to the recipe map.
                if (!(stmt.isNull(_columnIndexOfRecipeId))) {
                    _tmpKey_10 = stmt.getText(_columnIndexOfRecipeId)
                }
                if (_tmpKey_10 != null) {
                    _collectionRecipe[_tmpKey_10] = null
                }
                val _tmpKey_11: String = stmt.getText(_columnIndexOfId)
                if (!_collectionProjectInstruments.containsKey(_tmpKey_11)) {
                    _collectionProjectInstruments[_tmpKey_11] = mutableListOf()
                }
            }
            // reset rewinds the statement so the second pass starts again from the first row, with
            // the id bound earlier still in place.
            stmt.reset()
            // The key maps are handed to the fetch helpers after the first pass and before the row
            // is mapped, together with the same connection. The lookups below read only what these
            // calls leave in the maps. Original and final gravity both go through
            // fetchProjectDataById, but with separate maps, so their entries stay apart even when
            // both ids are equal.
            converters.fetchProjectDataByProjectId(connection, _collectionData)
            converters.fetchProjectDataById(connection, _collectionOriginalGravityData)
            converters.fetchProjectDataById(connection, _collectionFinalGravityData)
            converters.fetchAbvRecordingsByProjectId(connection, _collectionAbvRecordings)
            converters.fetchRecipeById(connection, _collectionRecipe)
            converters.fetchInstrumentAssociationsByProjectId(connection, _collectionProjectInstruments)
            // Second pass: at most one row is mapped. Any further rows the query returns are
            // ignored, although their keys were still gathered and fetched in the first pass.
            val _result: ProjectWithData?
            if (stmt.step()) {
                val _tmpId: UUID?
                val _tmp: String?
                if (stmt.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = stmt.getText(_columnIndexOfId)
                }
                // stringToUuid runs even when the id column is NULL. checkNotNull then turns a
                // null result into an IllegalStateException with the message below, so a row whose
                // id cannot be converted aborts the whole read instead of yielding a project with
                // no id.
                _tmpId = converters.__converters.stringToUuid(_tmp)
                checkNotNull(_tmpId) {
                    "Expected NON-NULL 'java.util.UUID', but it was NULL."
                }
                val _tmpName: String
                // name is read without a NULL check, as are projectState, createdAt and syncState
                // further down, so these columns are treated as always holding a value.
                _tmpName = stmt.getText(_columnIndexOfName)
                val _tmpNotes: String?
                if (stmt.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null
                } else {
                    _tmpNotes = stmt.getText(_columnIndexOfNotes)
                }
                val _tmpOriginalGravityDataId: UUID?
                val _tmp_1: String?
                if (stmt.isNull(_columnIndexOfOriginalGravityDataId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = stmt.getText(_columnIndexOfOriginalGravityDataId)
                }
                // Foreign ids are converted to UUID for the entity separately from the text keys
                // used for the relation maps. A NULL column passes null to stringToUuid, and the
                // entity field gets whatever that converter returns.
                _tmpOriginalGravityDataId = converters.__converters.stringToUuid(_tmp_1)
                val _tmpFinalGravityDataId: UUID?
                val _tmp_2: String?
                if (stmt.isNull(_columnIndexOfFinalGravityDataId)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = stmt.getText(_columnIndexOfFinalGravityDataId)
                }
                _tmpFinalGravityDataId = converters.__converters.stringToUuid(_tmp_2)
                val _tmpZalraNexFactor: Double?
                if (stmt.isNull(_columnIndexOfZalraNexFactor)) {
                    _tmpZalraNexFactor = null
                } else {
                    // The isNull check keeps a NULL factor as null instead of taking a numeric
                    // read of the NULL column.
                    _tmpZalraNexFactor = stmt.getDouble(_columnIndexOfZalraNexFactor)
                }
                val _tmpZalvezaCorrection: ZalvezaCorrection?
                val _tmp_3: String?
                if (stmt.isNull(_columnIndexOfZalvezaCorrection)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = stmt.getText(_columnIndexOfZalvezaCorrection)
                }
                // Zalveza correction and application type are parsed only when the column is
                // non-null. A null column maps straight to null without calling the parser.
                _tmpZalvezaCorrection = if (_tmp_3 == null) null else converters.parseZalvezaCorrection(_tmp_3)
                val _tmpProjectState: ProjectState
                val _tmp_4: String
                _tmp_4 = stmt.getText(_columnIndexOfProjectState)
                // Project state is parsed by the imported top-level parseProjectState, not through
                // converters. It is required: the column is read without a NULL check and the
                // field type is non-null.
                _tmpProjectState = parseProjectState(_tmp_4)
                val _tmpStyleIconName: String?
                if (stmt.isNull(_columnIndexOfStyleIconName)) {
                    _tmpStyleIconName = null
                } else {
                    _tmpStyleIconName = stmt.getText(_columnIndexOfStyleIconName)
                }
                val _tmpBarcode: String?
                if (stmt.isNull(_columnIndexOfBarcode)) {
                    _tmpBarcode = null
                } else {
                    _tmpBarcode = stmt.getText(_columnIndexOfBarcode)
                }
                val _tmpRecordingsLastSyncedAt: Long?
                if (stmt.isNull(_columnIndexOfRecordingsLastSyncedAt)) {
                    _tmpRecordingsLastSyncedAt = null
                } else {
                    // Each sync and lifecycle timestamp keeps NULL as null, so an unset time is
                    // not confused with a stored 0.
                    _tmpRecordingsLastSyncedAt = stmt.getLong(_columnIndexOfRecordingsLastSyncedAt)
                }
                val _tmpAbvRecordingsLastSyncedAt: Long?
                if (stmt.isNull(_columnIndexOfAbvRecordingsLastSyncedAt)) {
                    _tmpAbvRecordingsLastSyncedAt = null
                } else {
                    _tmpAbvRecordingsLastSyncedAt = stmt.getLong(_columnIndexOfAbvRecordingsLastSyncedAt)
                }
                val _tmpRecipeId: UUID?
                val _tmp_5: String?
                if (stmt.isNull(_columnIndexOfRecipeId)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = stmt.getText(_columnIndexOfRecipeId)
                }
                _tmpRecipeId = converters.__converters.stringToUuid(_tmp_5)
                val _tmpApplicationType: ApplicationType?
                val _tmp_6: String?
                if (stmt.isNull(_columnIndexOfApplicationType)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = stmt.getText(_columnIndexOfApplicationType)
                }
                _tmpApplicationType = if (_tmp_6 == null) null else converters.parseApplicationType(_tmp_6)
                val _tmpCreatedAt: Long
                // createdAt is the only timestamp read as a non-null Long.
                _tmpCreatedAt = stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: Long?
                if (stmt.isNull(_columnIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null
                } else {
                    _tmpUpdatedAt = stmt.getLong(_columnIndexOfUpdatedAt)
                }
                val _tmpDeletedAt: Long?
                if (stmt.isNull(_columnIndexOfDeletedAt)) {
                    _tmpDeletedAt = null
                } else {
                    _tmpDeletedAt = stmt.getLong(_columnIndexOfDeletedAt)
                }
                val _tmpArchivedAt: Long?
                if (stmt.isNull(_columnIndexOfArchivedAt)) {
                    _tmpArchivedAt = null
                } else {
                    _tmpArchivedAt = stmt.getLong(_columnIndexOfArchivedAt)
                }
                val _tmpRating: Int?
                if (stmt.isNull(_columnIndexOfRating)) {
                    _tmpRating = null
                } else {
                    // Rating is read as a 64-bit integer and narrowed with toInt, which keeps only
                    // the low 32 bits. For example, a stored 4294967301 (2^32 + 5) becomes 5.
                    // Values within the Int range pass unchanged.
                    _tmpRating = stmt.getLong(_columnIndexOfRating).toInt()
                }
                // The entity is built with the positional constructor, so the argument order must
                // follow the Project constructor exactly. Swapping two same-typed arguments, such
                // as the original and final gravity ids or two timestamps, would still compile and
                // put the values in the wrong fields.
                val _entity = Project(_tmpId,_tmpName,_tmpNotes,_tmpOriginalGravityDataId,_tmpFinalGravityDataId,_tmpZalraNexFactor,_tmpZalvezaCorrection,_tmpProjectState,_tmpStyleIconName,_tmpBarcode,_tmpRecordingsLastSyncedAt,_tmpAbvRecordingsLastSyncedAt,_tmpRecipeId,_tmpApplicationType,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt,_tmpRating)
                val _tmp_7: String
                _tmp_7 = stmt.getText(_columnIndexOfSyncState)
                val _tmpSyncState = converters.parseSyncState(_tmp_7)
                // syncState is not a constructor argument. It is assigned on the built entity,
                // before the entity is wrapped into the result.
                _entity.syncState = _tmpSyncState
                val _tmpDataCollection: MutableList<ProjectData>
                val _tmpKey_12: String = stmt.getText(_columnIndexOfId)
                // getValue throws NoSuchElementException when the key is absent. The first pass
                // stored an entry under this same id text, so the lookup succeeds as long as the
                // fetch step keeps that key.
                _tmpDataCollection = _collectionData.getValue(_tmpKey_12)
                val _tmpOriginalGravityDataCollection: ProjectData?
                var _tmpKey_13: String? = null
                // The foreign key is read again from the current row because the first-pass locals
                // were scoped to the loop. A NULL column short-circuits to a null relation.
                if (!(stmt.isNull(_columnIndexOfOriginalGravityDataId))) {
                    _tmpKey_13 = stmt.getText(_columnIndexOfOriginalGravityDataId)
                }
                _tmpOriginalGravityDataCollection = if (_tmpKey_13 != null) {
                    // Indexing the map gives null both for a key the fetch left at null and for a
                    // key that is not present. Here, a missing related record therefore looks the
                    // same as no reference, while the entity still carries originalGravityDataId.
                    _collectionOriginalGravityData[_tmpKey_13]
                } else {
                    null
                }
                val _tmpFinalGravityDataCollection: ProjectData?
                var _tmpKey_14: String? = null
                if (!(stmt.isNull(_columnIndexOfFinalGravityDataId))) {
                    _tmpKey_14 = stmt.getText(_columnIndexOfFinalGravityDataId)
                }
                _tmpFinalGravityDataCollection = if (_tmpKey_14 != null) {
                    // The final gravity relation is looked up in its own map, under the same null
                    // rules as the original gravity relation.
                    _collectionFinalGravityData[_tmpKey_14]
                } else {
                    null
                }
                val _tmpAbvRecordingsCollection: MutableList<ABVRecording>
                val _tmpKey_15: String = stmt.getText(_columnIndexOfId)
                // The ABV recordings list is looked up with getValue under the same project id
                // key, so a project with none gets the empty list created in the first pass.
                _tmpAbvRecordingsCollection = _collectionAbvRecordings.getValue(_tmpKey_15)
                val _tmpRecipeCollection: Recipe?
                var _tmpKey_16: String? = null
                if (!(stmt.isNull(_columnIndexOfRecipeId))) {
                    _tmpKey_16 = stmt.getText(_columnIndexOfRecipeId)
                }
                _tmpRecipeCollection = if (_tmpKey_16 != null) {
                    // A recipeId that the fetch step left unfilled produces a null recipe, while
                    // the entity keeps its recipeId.
                    _collectionRecipe[_tmpKey_16]
                } else {
                    null
                }
                val _tmpProjectInstrumentsCollection: MutableList<InstrumentAssociation>
                val _tmpKey_17: String = stmt.getText(_columnIndexOfId)
                // The instrument list uses the same project id key and the same getValue rule as
                // the data and ABV lists.
                _tmpProjectInstrumentsCollection = _collectionProjectInstruments.getValue(_tmpKey_17)
                // ProjectWithData takes the entity and the six relations in positional order. The
                // lists passed are the objects stored in the maps at this point.
                _result = ProjectWithData(_entity,_tmpDataCollection,_tmpOriginalGravityDataCollection,_tmpFinalGravityDataCollection,_tmpAbvRecordingsCollection,_tmpRecipeCollection,_tmpProjectInstrumentsCollection)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closing in finally releases the statement on every path, including a throw from
            // getColumnIndexOrThrow, checkNotNull, one of the parsers or a fetch helper.
            stmt.close()
        }
    }

    /**
     * Follows the same steps as readProjectWithData and returns the same shape. Operation 1
     * reaches this reader, while 0 and unknown codes reach the other one.
     */
    private fun readProjectAggregate(connection: SQLiteConnection): ProjectWithData? {
        val stmt = connection.prepare("SELECT * FROM project WHERE id = ?")
        try {
            // Binding follows the same rule as in the first reader: a null text form binds NULL,
            // and the result is then null.
            val _bindParam1 = converters.__converters.uuidToString(projectId)
            if (_bindParam1 == null) {
                stmt.bindNull(1)
            } else {
                stmt.bindText(1, _bindParam1)
            }
            // All twenty column positions must resolve before stepping starts. A renamed column
            // fails here with an exception instead of producing a partly filled project.
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _columnIndexOfNotes = getColumnIndexOrThrow(stmt, "notes")
            val _columnIndexOfOriginalGravityDataId = getColumnIndexOrThrow(stmt, "originalGravityDataId")
            val _columnIndexOfFinalGravityDataId = getColumnIndexOrThrow(stmt, "finalGravityDataId")
            val _columnIndexOfZalraNexFactor = getColumnIndexOrThrow(stmt, "zalraNexFactor")
            val _columnIndexOfZalvezaCorrection = getColumnIndexOrThrow(stmt, "zalvezaCorrection")
            val _columnIndexOfProjectState = getColumnIndexOrThrow(stmt, "projectState")
            val _columnIndexOfStyleIconName = getColumnIndexOrThrow(stmt, "styleIconName")
            val _columnIndexOfBarcode = getColumnIndexOrThrow(stmt, "barcode")
            val _columnIndexOfRecordingsLastSyncedAt = getColumnIndexOrThrow(stmt, "recordingsLastSyncedAt")
            val _columnIndexOfAbvRecordingsLastSyncedAt = getColumnIndexOrThrow(stmt, "abvRecordingsLastSyncedAt")
            val _columnIndexOfRecipeId = getColumnIndexOrThrow(stmt, "recipeId")
            val _columnIndexOfApplicationType = getColumnIndexOrThrow(stmt, "applicationType")
            val _columnIndexOfCreatedAt = getColumnIndexOrThrow(stmt, "createdAt")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(stmt, "updatedAt")
            val _columnIndexOfDeletedAt = getColumnIndexOrThrow(stmt, "deletedAt")
            val _columnIndexOfArchivedAt = getColumnIndexOrThrow(stmt, "archivedAt")
            val _columnIndexOfRating = getColumnIndexOrThrow(stmt, "rating")
            val _columnIndexOfSyncState = getColumnIndexOrThrow(stmt, "syncState")
            // The maps are local to this call, so no relation data is shared between calls or
            // between the two relation readers.
            val _collectionData = ArrayMap<String, MutableList<ProjectData>>(0)
            val _collectionOriginalGravityData = ArrayMap<String, ProjectData?>(0)
            val _collectionFinalGravityData = ArrayMap<String, ProjectData?>(0)
            val _collectionAbvRecordings = ArrayMap<String, MutableList<ABVRecording>>(0)
            val _collectionRecipe = ArrayMap<String, Recipe?>(0)
            val _collectionProjectInstruments = ArrayMap<String, MutableList<InstrumentAssociation>>(0)
            // The key-gathering loop must run to the end before reset: any row skipped here would
            // have no keys for its relations.
            while (stmt.step()) {
                val _tmpKey_6: String = stmt.getText(_columnIndexOfId)
                if (!_collectionData.containsKey(_tmpKey_6)) {
                    _collectionData[_tmpKey_6] = mutableListOf()
                }
                var _tmpKey_7: String? = null
                if (!(stmt.isNull(_columnIndexOfOriginalGravityDataId))) {
                    _tmpKey_7 = stmt.getText(_columnIndexOfOriginalGravityDataId)
                }
                if (_tmpKey_7 != null) {
                    _collectionOriginalGravityData[_tmpKey_7] = null
                }
                var _tmpKey_8: String? = null
                if (!(stmt.isNull(_columnIndexOfFinalGravityDataId))) {
                    _tmpKey_8 = stmt.getText(_columnIndexOfFinalGravityDataId)
                }
                if (_tmpKey_8 != null) {
                    _collectionFinalGravityData[_tmpKey_8] = null
                }
                val _tmpKey_9: String = stmt.getText(_columnIndexOfId)
                if (!_collectionAbvRecordings.containsKey(_tmpKey_9)) {
                    _collectionAbvRecordings[_tmpKey_9] = mutableListOf()
                }
                var _tmpKey_10: String? = null
                if (!(stmt.isNull(_columnIndexOfRecipeId))) {
                    _tmpKey_10 = stmt.getText(_columnIndexOfRecipeId)
                }
                if (_tmpKey_10 != null) {
                    _collectionRecipe[_tmpKey_10] = null
                }
                val _tmpKey_11: String = stmt.getText(_columnIndexOfId)
                if (!_collectionProjectInstruments.containsKey(_tmpKey_11)) {
                    _collectionProjectInstruments[_tmpKey_11] = mutableListOf()
                }
            }
            // After this reset, the next step re-reads the first row, which is the only row the
            // mapping below uses.
            stmt.reset()
            // The fetches run in a fixed order on the same connection while this statement is
            // reset but still open. Only the filled maps matter to the mapping that follows.
            converters.fetchProjectDataByProjectId(connection, _collectionData)
            converters.fetchProjectDataById(connection, _collectionOriginalGravityData)
            converters.fetchProjectDataById(connection, _collectionFinalGravityData)
            converters.fetchAbvRecordingsByProjectId(connection, _collectionAbvRecordings)
            converters.fetchRecipeById(connection, _collectionRecipe)
            converters.fetchInstrumentAssociationsByProjectId(connection, _collectionProjectInstruments)
            val _result: ProjectWithData?
            if (stmt.step()) {
                val _tmpId: UUID?
                val _tmp: String?
                if (stmt.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = stmt.getText(_columnIndexOfId)
                }
                _tmpId = converters.__converters.stringToUuid(_tmp)
                // An unconvertible id throws here, after the related records have already been
                // fetched.
                checkNotNull(_tmpId) {
                    "Expected NON-NULL 'java.util.UUID', but it was NULL."
                }
                val _tmpName: String
                _tmpName = stmt.getText(_columnIndexOfName)
                val _tmpNotes: String?
                if (stmt.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null
                } else {
                    _tmpNotes = stmt.getText(_columnIndexOfNotes)
                }
                val _tmpOriginalGravityDataId: UUID?
                val _tmp_1: String?
                if (stmt.isNull(_columnIndexOfOriginalGravityDataId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = stmt.getText(_columnIndexOfOriginalGravityDataId)
                }
                _tmpOriginalGravityDataId = converters.__converters.stringToUuid(_tmp_1)
                val _tmpFinalGravityDataId: UUID?
                val _tmp_2: String?
                if (stmt.isNull(_columnIndexOfFinalGravityDataId)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = stmt.getText(_columnIndexOfFinalGravityDataId)
                }
                _tmpFinalGravityDataId = converters.__converters.stringToUuid(_tmp_2)
                val _tmpZalraNexFactor: Double?
                if (stmt.isNull(_columnIndexOfZalraNexFactor)) {
                    _tmpZalraNexFactor = null
                } else {
                    _tmpZalraNexFactor = stmt.getDouble(_columnIndexOfZalraNexFactor)
                }
                val _tmpZalvezaCorrection: ZalvezaCorrection?
                val _tmp_3: String?
                if (stmt.isNull(_columnIndexOfZalvezaCorrection)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = stmt.getText(_columnIndexOfZalvezaCorrection)
                }
                _tmpZalvezaCorrection = if (_tmp_3 == null) null else converters.parseZalvezaCorrection(_tmp_3)
                val _tmpProjectState: ProjectState
                val _tmp_4: String
                _tmp_4 = stmt.getText(_columnIndexOfProjectState)
                // A projectState value that parseProjectState cannot handle surfaces from that
                // parser, and the read stops there.
                _tmpProjectState = parseProjectState(_tmp_4)
                val _tmpStyleIconName: String?
                if (stmt.isNull(_columnIndexOfStyleIconName)) {
                    _tmpStyleIconName = null
                } else {
                    _tmpStyleIconName = stmt.getText(_columnIndexOfStyleIconName)
                }
                val _tmpBarcode: String?
                if (stmt.isNull(_columnIndexOfBarcode)) {
                    _tmpBarcode = null
                } else {
                    _tmpBarcode = stmt.getText(_columnIndexOfBarcode)
                }
                val _tmpRecordingsLastSyncedAt: Long?
                if (stmt.isNull(_columnIndexOfRecordingsLastSyncedAt)) {
                    _tmpRecordingsLastSyncedAt = null
                } else {
                    _tmpRecordingsLastSyncedAt = stmt.getLong(_columnIndexOfRecordingsLastSyncedAt)
                }
                val _tmpAbvRecordingsLastSyncedAt: Long?
                if (stmt.isNull(_columnIndexOfAbvRecordingsLastSyncedAt)) {
                    _tmpAbvRecordingsLastSyncedAt = null
                } else {
                    _tmpAbvRecordingsLastSyncedAt = stmt.getLong(_columnIndexOfAbvRecordingsLastSyncedAt)
                }
                val _tmpRecipeId: UUID?
                val _tmp_5: String?
                if (stmt.isNull(_columnIndexOfRecipeId)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = stmt.getText(_columnIndexOfRecipeId)
                }
                _tmpRecipeId = converters.__converters.stringToUuid(_tmp_5)
                val _tmpApplicationType: ApplicationType?
                val _tmp_6: String?
                if (stmt.isNull(_columnIndexOfApplicationType)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = stmt.getText(_columnIndexOfApplicationType)
                }
                _tmpApplicationType = if (_tmp_6 == null) null else converters.parseApplicationType(_tmp_6)
                val _tmpCreatedAt: Long
                _tmpCreatedAt = stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: Long?
                if (stmt.isNull(_columnIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null
                } else {
                    _tmpUpdatedAt = stmt.getLong(_columnIndexOfUpdatedAt)
                }
                val _tmpDeletedAt: Long?
                if (stmt.isNull(_columnIndexOfDeletedAt)) {
                    _tmpDeletedAt = null
                } else {
                    _tmpDeletedAt = stmt.getLong(_columnIndexOfDeletedAt)
                }
                val _tmpArchivedAt: Long?
                if (stmt.isNull(_columnIndexOfArchivedAt)) {
                    _tmpArchivedAt = null
                } else {
                    _tmpArchivedAt = stmt.getLong(_columnIndexOfArchivedAt)
                }
                val _tmpRating: Int?
                if (stmt.isNull(_columnIndexOfRating)) {
                    _tmpRating = null
                } else {
                    // Rating is narrowed from Long to Int by truncation, as in the first reader.
                    _tmpRating = stmt.getLong(_columnIndexOfRating).toInt()
                }
                val _entity = Project(_tmpId,_tmpName,_tmpNotes,_tmpOriginalGravityDataId,_tmpFinalGravityDataId,_tmpZalraNexFactor,_tmpZalvezaCorrection,_tmpProjectState,_tmpStyleIconName,_tmpBarcode,_tmpRecordingsLastSyncedAt,_tmpAbvRecordingsLastSyncedAt,_tmpRecipeId,_tmpApplicationType,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt,_tmpRating)
                val _tmp_7: String
                _tmp_7 = stmt.getText(_columnIndexOfSyncState)
                val _tmpSyncState = converters.parseSyncState(_tmp_7)
                // Sync state is assigned after construction and before the entity is paired with
                // its relations.
                _entity.syncState = _tmpSyncState
                val _tmpDataCollection: MutableList<ProjectData>
                val _tmpKey_12: String = stmt.getText(_columnIndexOfId)
                // The data list is taken by getValue and throws if the fetch step removed the
                // project id key.
                _tmpDataCollection = _collectionData.getValue(_tmpKey_12)
                val _tmpOriginalGravityDataCollection: ProjectData?
                var _tmpKey_13: String? = null
                if (!(stmt.isNull(_columnIndexOfOriginalGravityDataId))) {
                    _tmpKey_13 = stmt.getText(_columnIndexOfOriginalGravityDataId)
                }
                // A non-null original gravity id with no entry in the map still yields null here.
                _tmpOriginalGravityDataCollection = if (_tmpKey_13 != null) {
                    _collectionOriginalGravityData[_tmpKey_13]
                } else {
                    null
                }
                val _tmpFinalGravityDataCollection: ProjectData?
                var _tmpKey_14: String? = null
                if (!(stmt.isNull(_columnIndexOfFinalGravityDataId))) {
                    _tmpKey_14 = stmt.getText(_columnIndexOfFinalGravityDataId)
                }
                _tmpFinalGravityDataCollection = if (_tmpKey_14 != null) {
                    _collectionFinalGravityData[_tmpKey_14]
                } else {
                    null
                }
                val _tmpAbvRecordingsCollection: MutableList<ABVRecording>
                val _tmpKey_15: String = stmt.getText(_columnIndexOfId)
                _tmpAbvRecordingsCollection = _collectionAbvRecordings.getValue(_tmpKey_15)
                val _tmpRecipeCollection: Recipe?
                var _tmpKey_16: String? = null
                if (!(stmt.isNull(_columnIndexOfRecipeId))) {
                    _tmpKey_16 = stmt.getText(_columnIndexOfRecipeId)
                }
                _tmpRecipeCollection = if (_tmpKey_16 != null) {
                    _collectionRecipe[_tmpKey_16]
                } else {
                    null
                }
                val _tmpProjectInstrumentsCollection: MutableList<InstrumentAssociation>
                val _tmpKey_17: String = stmt.getText(_columnIndexOfId)
                _tmpProjectInstrumentsCollection = _collectionProjectInstruments.getValue(_tmpKey_17)
                // The result is built only when a row was stepped. Otherwise the else branch
                // returns null.
                _result = ProjectWithData(_entity,_tmpDataCollection,_tmpOriginalGravityDataCollection,_tmpFinalGravityDataCollection,_tmpAbvRecordingsCollection,_tmpRecipeCollection,_tmpProjectInstrumentsCollection)
            } else {
                _result = null
            }
            return _result
        } finally {
            // The statement is closed whether the method returns or throws.
            stmt.close()
        }
    }

    /**
     * Loads only the project row, with no key maps or fetch calls, and returns null when no row
     * matches. The statement is stepped once, so only the first row is mapped.
     */
    private fun readProjectOrNull(connection: SQLiteConnection): Project? {
        val stmt = connection.prepare("SELECT * FROM project WHERE id = ?")
        try {
            // The bound id text must match the stored id text exactly, or the result is null.
            val _bindParam1 = converters.__converters.uuidToString(projectId)
            if (_bindParam1 == null) {
                stmt.bindNull(1)
            } else {
                stmt.bindText(1, _bindParam1)
            }
            // Positions are resolved before stepping, so a missing column throws even when no row
            // would match.
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _columnIndexOfNotes = getColumnIndexOrThrow(stmt, "notes")
            val _columnIndexOfOriginalGravityDataId = getColumnIndexOrThrow(stmt, "originalGravityDataId")
            val _columnIndexOfFinalGravityDataId = getColumnIndexOrThrow(stmt, "finalGravityDataId")
            val _columnIndexOfZalraNexFactor = getColumnIndexOrThrow(stmt, "zalraNexFactor")
            val _columnIndexOfZalvezaCorrection = getColumnIndexOrThrow(stmt, "zalvezaCorrection")
            val _columnIndexOfProjectState = getColumnIndexOrThrow(stmt, "projectState")
            val _columnIndexOfStyleIconName = getColumnIndexOrThrow(stmt, "styleIconName")
            val _columnIndexOfBarcode = getColumnIndexOrThrow(stmt, "barcode")
            val _columnIndexOfRecordingsLastSyncedAt = getColumnIndexOrThrow(stmt, "recordingsLastSyncedAt")
            val _columnIndexOfAbvRecordingsLastSyncedAt = getColumnIndexOrThrow(stmt, "abvRecordingsLastSyncedAt")
            val _columnIndexOfRecipeId = getColumnIndexOrThrow(stmt, "recipeId")
            val _columnIndexOfApplicationType = getColumnIndexOrThrow(stmt, "applicationType")
            val _columnIndexOfCreatedAt = getColumnIndexOrThrow(stmt, "createdAt")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(stmt, "updatedAt")
            val _columnIndexOfDeletedAt = getColumnIndexOrThrow(stmt, "deletedAt")
            val _columnIndexOfArchivedAt = getColumnIndexOrThrow(stmt, "archivedAt")
            val _columnIndexOfRating = getColumnIndexOrThrow(stmt, "rating")
            val _columnIndexOfSyncState = getColumnIndexOrThrow(stmt, "syncState")
            // The result starts unassigned and gets either the mapped entity or null, depending on
            // the single step below.
            val _result: Project?
            if (stmt.step()) {
                val _tmpId: UUID
                val _tmp: String?
                if (stmt.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = stmt.getText(_columnIndexOfId)
                }
                // The converted id goes through a nullable local and is assigned to the non-null
                // _tmpId only after checkNotNull passes.
                val _tmp_1 = converters.__converters.stringToUuid(_tmp)
                checkNotNull(_tmp_1) {
                    "Expected NON-NULL 'java.util.UUID', but it was NULL."
                }
                _tmpId = _tmp_1
                val _tmpName: String
                // name has no NULL check here either and is passed straight to the non-null
                // constructor parameter.
                _tmpName = stmt.getText(_columnIndexOfName)
                val _tmpNotes: String?
                if (stmt.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null
                } else {
                    _tmpNotes = stmt.getText(_columnIndexOfNotes)
                }
                val _tmpOriginalGravityDataId: UUID?
                val _tmp_2: String?
                if (stmt.isNull(_columnIndexOfOriginalGravityDataId)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = stmt.getText(_columnIndexOfOriginalGravityDataId)
                }
                _tmpOriginalGravityDataId = converters.__converters.stringToUuid(_tmp_2)
                val _tmpFinalGravityDataId: UUID?
                val _tmp_3: String?
                if (stmt.isNull(_columnIndexOfFinalGravityDataId)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = stmt.getText(_columnIndexOfFinalGravityDataId)
                }
                _tmpFinalGravityDataId = converters.__converters.stringToUuid(_tmp_3)
                val _tmpZalraNexFactor: Double?
                if (stmt.isNull(_columnIndexOfZalraNexFactor)) {
                    _tmpZalraNexFactor = null
                } else {
                    _tmpZalraNexFactor = stmt.getDouble(_columnIndexOfZalraNexFactor)
                }
                val _tmpZalvezaCorrection: ZalvezaCorrection?
                val _tmp_4: String?
                if (stmt.isNull(_columnIndexOfZalvezaCorrection)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = stmt.getText(_columnIndexOfZalvezaCorrection)
                }
                // The ZalvezaCorrection parser is not called for a NULL column, which maps
                // directly to null.
                _tmpZalvezaCorrection = if (_tmp_4 == null) null else converters.parseZalvezaCorrection(_tmp_4)
                val _tmpProjectState: ProjectState
                val _tmp_5: String
                _tmp_5 = stmt.getText(_columnIndexOfProjectState)
                // Project state is required here too, parsed from text that is read without a NULL
                // check.
                _tmpProjectState = parseProjectState(_tmp_5)
                val _tmpStyleIconName: String?
                if (stmt.isNull(_columnIndexOfStyleIconName)) {
                    _tmpStyleIconName = null
                } else {
                    _tmpStyleIconName = stmt.getText(_columnIndexOfStyleIconName)
                }
                val _tmpBarcode: String?
                if (stmt.isNull(_columnIndexOfBarcode)) {
                    _tmpBarcode = null
                } else {
                    _tmpBarcode = stmt.getText(_columnIndexOfBarcode)
                }
                val _tmpRecordingsLastSyncedAt: Long?
                if (stmt.isNull(_columnIndexOfRecordingsLastSyncedAt)) {
                    _tmpRecordingsLastSyncedAt = null
                } else {
                    _tmpRecordingsLastSyncedAt = stmt.getLong(_columnIndexOfRecordingsLastSyncedAt)
                }
                val _tmpAbvRecordingsLastSyncedAt: Long?
                if (stmt.isNull(_columnIndexOfAbvRecordingsLastSyncedAt)) {
                    _tmpAbvRecordingsLastSyncedAt = null
                } else {
                    _tmpAbvRecordingsLastSyncedAt = stmt.getLong(_columnIndexOfAbvRecordingsLastSyncedAt)
                }
                val _tmpRecipeId: UUID?
                val _tmp_6: String?
                if (stmt.isNull(_columnIndexOfRecipeId)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = stmt.getText(_columnIndexOfRecipeId)
                }
                // The recipe id is only converted and stored on the entity. No recipe record is
                // loaded in this reader.
                _tmpRecipeId = converters.__converters.stringToUuid(_tmp_6)
                val _tmpApplicationType: ApplicationType?
                val _tmp_7: String?
                if (stmt.isNull(_columnIndexOfApplicationType)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = stmt.getText(_columnIndexOfApplicationType)
                }
                // A NULL applicationType column yields null without calling parseApplicationType.
                _tmpApplicationType = if (_tmp_7 == null) null else converters.parseApplicationType(_tmp_7)
                val _tmpCreatedAt: Long
                _tmpCreatedAt = stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: Long?
                if (stmt.isNull(_columnIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null
                } else {
                    _tmpUpdatedAt = stmt.getLong(_columnIndexOfUpdatedAt)
                }
                val _tmpDeletedAt: Long?
                if (stmt.isNull(_columnIndexOfDeletedAt)) {
                    _tmpDeletedAt = null
                } else {
                    _tmpDeletedAt = stmt.getLong(_columnIndexOfDeletedAt)
                }
                val _tmpArchivedAt: Long?
                if (stmt.isNull(_columnIndexOfArchivedAt)) {
                    _tmpArchivedAt = null
                } else {
                    _tmpArchivedAt = stmt.getLong(_columnIndexOfArchivedAt)
                }
                val _tmpRating: Int?
                if (stmt.isNull(_columnIndexOfRating)) {
                    _tmpRating = null
                } else {
                    // Rating is truncated to its low 32 bits.
                    _tmpRating = stmt.getLong(_columnIndexOfRating).toInt()
                }
                // The constructor arguments are in the same positional order as in the relation
                // readers, so that order must stay in step with Project in all four readers.
                _result = Project(_tmpId,_tmpName,_tmpNotes,_tmpOriginalGravityDataId,_tmpFinalGravityDataId,_tmpZalraNexFactor,_tmpZalvezaCorrection,_tmpProjectState,_tmpStyleIconName,_tmpBarcode,_tmpRecordingsLastSyncedAt,_tmpAbvRecordingsLastSyncedAt,_tmpRecipeId,_tmpApplicationType,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt,_tmpRating)
                val _tmp_8: String
                _tmp_8 = stmt.getText(_columnIndexOfSyncState)
                val _tmpSyncState = converters.parseSyncState(_tmp_8)
                // syncState is assigned on the returned entity after construction, from a column
                // read without a NULL check.
                _result.syncState = _tmpSyncState
            } else {
                _result = null
            }
            return _result
        } finally {
            // The finally block closes the statement on return and on any exception thrown above.
            stmt.close()
        }
    }

    /**
     * Takes the same steps and returns the same result as readProjectOrNull, reached through
     * operation 3. It returns null for no match rather than throwing, so callers must handle null
     * themselves.
     */
    private fun readProjectSingle(connection: SQLiteConnection): Project? {
        val stmt = connection.prepare("SELECT * FROM project WHERE id = ?")
        try {
            // A null text form of the id binds NULL, which matches no row and leads to a null
            // result.
            val _bindParam1 = converters.__converters.uuidToString(projectId)
            if (_bindParam1 == null) {
                stmt.bindNull(1)
            } else {
                stmt.bindText(1, _bindParam1)
            }
            // Column lookups use names, not positions in the select list, so the column order in
            // the table does not affect this mapping.
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _columnIndexOfNotes = getColumnIndexOrThrow(stmt, "notes")
            val _columnIndexOfOriginalGravityDataId = getColumnIndexOrThrow(stmt, "originalGravityDataId")
            val _columnIndexOfFinalGravityDataId = getColumnIndexOrThrow(stmt, "finalGravityDataId")
            val _columnIndexOfZalraNexFactor = getColumnIndexOrThrow(stmt, "zalraNexFactor")
            val _columnIndexOfZalvezaCorrection = getColumnIndexOrThrow(stmt, "zalvezaCorrection")
            val _columnIndexOfProjectState = getColumnIndexOrThrow(stmt, "projectState")
            val _columnIndexOfStyleIconName = getColumnIndexOrThrow(stmt, "styleIconName")
            val _columnIndexOfBarcode = getColumnIndexOrThrow(stmt, "barcode")
            val _columnIndexOfRecordingsLastSyncedAt = getColumnIndexOrThrow(stmt, "recordingsLastSyncedAt")
            val _columnIndexOfAbvRecordingsLastSyncedAt = getColumnIndexOrThrow(stmt, "abvRecordingsLastSyncedAt")
            val _columnIndexOfRecipeId = getColumnIndexOrThrow(stmt, "recipeId")
            val _columnIndexOfApplicationType = getColumnIndexOrThrow(stmt, "applicationType")
            val _columnIndexOfCreatedAt = getColumnIndexOrThrow(stmt, "createdAt")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(stmt, "updatedAt")
            val _columnIndexOfDeletedAt = getColumnIndexOrThrow(stmt, "deletedAt")
            val _columnIndexOfArchivedAt = getColumnIndexOrThrow(stmt, "archivedAt")
            val _columnIndexOfRating = getColumnIndexOrThrow(stmt, "rating")
            val _columnIndexOfSyncState = getColumnIndexOrThrow(stmt, "syncState")
            // Only one step is taken. Rows beyond the first are neither read nor reported.
            val _result: Project?
            if (stmt.step()) {
                val _tmpId: UUID
                val _tmp: String?
                if (stmt.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = stmt.getText(_columnIndexOfId)
                }
                val _tmp_1 = converters.__converters.stringToUuid(_tmp)
                // A null converted id raises IllegalStateException here, and the statement is
                // still closed by the finally block.
                checkNotNull(_tmp_1) {
                    "Expected NON-NULL 'java.util.UUID', but it was NULL."
                }
                _tmpId = _tmp_1
                val _tmpName: String
                _tmpName = stmt.getText(_columnIndexOfName)
                val _tmpNotes: String?
                if (stmt.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null
                } else {
                    _tmpNotes = stmt.getText(_columnIndexOfNotes)
                }
                val _tmpOriginalGravityDataId: UUID?
                val _tmp_2: String?
                if (stmt.isNull(_columnIndexOfOriginalGravityDataId)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = stmt.getText(_columnIndexOfOriginalGravityDataId)
                }
                _tmpOriginalGravityDataId = converters.__converters.stringToUuid(_tmp_2)
                val _tmpFinalGravityDataId: UUID?
                val _tmp_3: String?
                if (stmt.isNull(_columnIndexOfFinalGravityDataId)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = stmt.getText(_columnIndexOfFinalGravityDataId)
                }
                _tmpFinalGravityDataId = converters.__converters.stringToUuid(_tmp_3)
                val _tmpZalraNexFactor: Double?
                if (stmt.isNull(_columnIndexOfZalraNexFactor)) {
                    _tmpZalraNexFactor = null
                } else {
                    _tmpZalraNexFactor = stmt.getDouble(_columnIndexOfZalraNexFactor)
                }
                val _tmpZalvezaCorrection: ZalvezaCorrection?
                val _tmp_4: String?
                if (stmt.isNull(_columnIndexOfZalvezaCorrection)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = stmt.getText(_columnIndexOfZalvezaCorrection)
                }
                _tmpZalvezaCorrection = if (_tmp_4 == null) null else converters.parseZalvezaCorrection(_tmp_4)
                val _tmpProjectState: ProjectState
                val _tmp_5: String
                _tmp_5 = stmt.getText(_columnIndexOfProjectState)
                // parseProjectState receives the raw stored text. How unknown text is handled is
                // up to that function.
                _tmpProjectState = parseProjectState(_tmp_5)
                val _tmpStyleIconName: String?
                if (stmt.isNull(_columnIndexOfStyleIconName)) {
                    _tmpStyleIconName = null
                } else {
                    _tmpStyleIconName = stmt.getText(_columnIndexOfStyleIconName)
                }
                val _tmpBarcode: String?
                if (stmt.isNull(_columnIndexOfBarcode)) {
                    _tmpBarcode = null
                } else {
                    _tmpBarcode = stmt.getText(_columnIndexOfBarcode)
                }
                val _tmpRecordingsLastSyncedAt: Long?
                if (stmt.isNull(_columnIndexOfRecordingsLastSyncedAt)) {
                    _tmpRecordingsLastSyncedAt = null
                } else {
                    _tmpRecordingsLastSyncedAt = stmt.getLong(_columnIndexOfRecordingsLastSyncedAt)
                }
                val _tmpAbvRecordingsLastSyncedAt: Long?
                if (stmt.isNull(_columnIndexOfAbvRecordingsLastSyncedAt)) {
                    _tmpAbvRecordingsLastSyncedAt = null
                } else {
                    _tmpAbvRecordingsLastSyncedAt = stmt.getLong(_columnIndexOfAbvRecordingsLastSyncedAt)
                }
                val _tmpRecipeId: UUID?
                val _tmp_6: String?
                if (stmt.isNull(_columnIndexOfRecipeId)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = stmt.getText(_columnIndexOfRecipeId)
                }
                // A NULL recipeId column passes null to stringToUuid, and the field gets that
                // converter's result.
                _tmpRecipeId = converters.__converters.stringToUuid(_tmp_6)
                val _tmpApplicationType: ApplicationType?
                val _tmp_7: String?
                if (stmt.isNull(_columnIndexOfApplicationType)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = stmt.getText(_columnIndexOfApplicationType)
                }
                _tmpApplicationType = if (_tmp_7 == null) null else converters.parseApplicationType(_tmp_7)
                val _tmpCreatedAt: Long
                _tmpCreatedAt = stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: Long?
                if (stmt.isNull(_columnIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null
                } else {
                    _tmpUpdatedAt = stmt.getLong(_columnIndexOfUpdatedAt)
                }
                val _tmpDeletedAt: Long?
                if (stmt.isNull(_columnIndexOfDeletedAt)) {
                    _tmpDeletedAt = null
                } else {
                    _tmpDeletedAt = stmt.getLong(_columnIndexOfDeletedAt)
                }
                val _tmpArchivedAt: Long?
                if (stmt.isNull(_columnIndexOfArchivedAt)) {
                    _tmpArchivedAt = null
                } else {
                    _tmpArchivedAt = stmt.getLong(_columnIndexOfArchivedAt)
                }
                val _tmpRating: Int?
                if (stmt.isNull(_columnIndexOfRating)) {
                    _tmpRating = null
                } else {
                    // Rating is narrowed with toInt, so stored values outside the Int range wrap.
                    _tmpRating = stmt.getLong(_columnIndexOfRating).toInt()
                }
                // The built entity carries foreign ids only: original gravity, final gravity and
                // recipe are ids, not loaded records.
                _result = Project(_tmpId,_tmpName,_tmpNotes,_tmpOriginalGravityDataId,_tmpFinalGravityDataId,_tmpZalraNexFactor,_tmpZalvezaCorrection,_tmpProjectState,_tmpStyleIconName,_tmpBarcode,_tmpRecordingsLastSyncedAt,_tmpAbvRecordingsLastSyncedAt,_tmpRecipeId,_tmpApplicationType,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt,_tmpRating)
                val _tmp_8: String
                _tmp_8 = stmt.getText(_columnIndexOfSyncState)
                val _tmpSyncState = converters.parseSyncState(_tmp_8)
                // Sync state is parsed by converters and set after construction, the same as in
                // the other readers.
                _result.syncState = _tmpSyncState
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closing here ends the statement's use, and this instance prepares a new one on the
            // next invoke.
            stmt.close()
        }
    }
}
