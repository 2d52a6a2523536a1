/*
 * Packs three unrelated bodies into one Function1 and picks one by the integer `placeable`.
 * Selector 0 runs the project list query on a SQLiteConnection and attaches related data. Selector
 * 1 forwards to RecipeDaoImpl.queryRecipesSorted. Any other selector places a Placeable inside a
 * Placeable.PlacementScope. Both `adapter` and invoke's argument are cast to the types the chosen
 * branch expects, so a mismatched pairing fails with ClassCastException. Selector 0 steps one
 * statement twice: the first pass gathers keys into ArrayMaps, the DAO loaders fill those maps,
 * and the second pass builds the ProjectWithData objects.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.collection.ArrayMap
import androidx.compose.ui.layout.Placeable
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import base.PlaceablesScope
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.brewing.project.Recipe
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import projects.UuidConverter
import projects.parseProjectState
import java.util.UUID

/**
 * Shared function body selected by [placeable]:
 * 0 loads all non-archived projects with their relations sorted by [arg],
 * 1 delegates to the recipe query sorted by [arg],
 * anything else places the given placeable at x = 0, y = [arg].
 */
@Suppress("UNCHECKED_CAST")
class ProjectListQuery private constructor(
    private val arg: Int,
    private val adapter: Any,
    private val placeable: Int
) : Function1<Any?, Any?> {
    /**
     * The object passed here is stored as Any. invoke later casts it to ProjectEntityDaoImpl for
     * selector 0, to RecipeDaoImpl for selector 1 and to Placeable otherwise, so it must be an
     * instance of the type its selector needs.
     */
    constructor(arg: Int, adapter: PlaceablesScope, placeable: Int) : this(arg, adapter as Any, placeable)

    /**
     * This constructor fixes the selector to 2, so these instances always take the placement
     * branch. The Placeable is stored as `adapter`, and invoke must then receive a
     * Placeable.PlacementScope.
     */
    constructor(adapter: Placeable, arg: Int) : this(arg, adapter, 2)

    /**
     * Returns a List<ProjectWithData> for selector 0, whatever queryRecipesSorted returns for
     * selector 1, and Unit for the placement branch.
     */
    override fun invoke(`_connection`: Any?): Any {
        val _connection_ = `_connection`
        val _function_ = this
        when (_function_.placeable) {
            0 -> {
                val _connection = _connection_ as SQLiteConnection
                val _adapter = _function_.adapter as ProjectEntityDaoImpl
                val _argIndex = _function_.arg
                // Archived projects are left out, while rows with deletedAt set are not filtered
                // here. The sort code is compared in six CASE terms, and each term yields NULL
                // unless its code matches. NULL is the same for every row, so only the matching
                // term orders the result. For example, arg 3 makes only the fourth term non-null,
                // which orders by createdAt descending. A code outside 0 to 5 leaves every term
                // NULL, and the order is then unspecified.
                val _sql: String =
                    "SELECT * FROM project WHERE archivedAt IS NULL ORDER BY CASE WHEN ? = 0 THEN LOWER(name) END ASC,CASE WHEN ? = 1 THEN LOWER(name) END DESC,CASE WHEN ? = 2 THEN createdAt END ASC,CASE WHEN ? = 3 THEN createdAt END DESC,CASE WHEN ? = 4 THEN updatedAt END ASC,CASE WHEN ? = 5 THEN updatedAt END DESC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Each `?` is its own positional parameter, so the same sort code is bound six
                    // times, once per placeholder.
                    var _argIndex_: Int = 1
                    _stmt.bindLong(_argIndex_, _argIndex.toLong())
                    _argIndex_ = 2
                    _stmt.bindLong(_argIndex_, _argIndex.toLong())
                    _argIndex_ = 3
                    _stmt.bindLong(_argIndex_, _argIndex.toLong())
                    _argIndex_ = 4
                    _stmt.bindLong(_argIndex_, _argIndex.toLong())
                    _argIndex_ = 5
                    _stmt.bindLong(_argIndex_, _argIndex.toLong())
                    _argIndex_ = 6
                    _stmt.bindLong(_argIndex_, _argIndex.toLong())
                    // Column positions are looked up by name once, before any row is read, so the
                    // column order of SELECT * does not matter. A missing column throws at this
                    // point instead of giving wrong values later.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
                    val _columnIndexOfOriginalGravityDataId: Int =
                        getColumnIndexOrThrow(_stmt, "originalGravityDataId")
                    val _columnIndexOfFinalGravityDataId: Int =
                        getColumnIndexOrThrow(_stmt, "finalGravityDataId")
                    val _columnIndexOfZalraNexFactor: Int =
                        getColumnIndexOrThrow(_stmt, "zalraNexFactor")
                    val _columnIndexOfZalvezaCorrection: Int =
                        getColumnIndexOrThrow(_stmt, "zalvezaCorrection")
                    val _columnIndexOfProjectState: Int = getColumnIndexOrThrow(_stmt, "projectState")
                    val _columnIndexOfStyleIconName: Int = getColumnIndexOrThrow(_stmt, "styleIconName")
                    val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
                    val _columnIndexOfRecordingsLastSyncedAt: Int =
                        getColumnIndexOrThrow(_stmt, "recordingsLastSyncedAt")
                    val _columnIndexOfAbvRecordingsLastSyncedAt: Int =
                        getColumnIndexOrThrow(_stmt, "abvRecordingsLastSyncedAt")
                    val _columnIndexOfRecipeId: Int = getColumnIndexOrThrow(_stmt, "recipeId")
                    val _columnIndexOfApplicationType: Int =
                        getColumnIndexOrThrow(_stmt, "applicationType")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                    val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
                    val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
                    val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
                    // List relations (project data, ABV readings, instruments) are keyed by
                    // project id. Single relations (original gravity, final gravity, recipe) are
                    // keyed by the referenced id.
                    val _collectionProjectData: ArrayMap<String, MutableList<ProjectData>> =
                        ArrayMap<String, MutableList<ProjectData>>(0)
                    val _collectionOriginalGravity: ArrayMap<String, ProjectData?> =
                        ArrayMap<String, ProjectData?>(0)
                    val _collectionFinalGravity: ArrayMap<String, ProjectData?> =
                        ArrayMap<String, ProjectData?>(0)
                    val _collectionAbvReadings: ArrayMap<String, MutableList<AbvProjectDataJoin>> =
                        ArrayMap<String, MutableList<AbvProjectDataJoin>>(0)
                    val _collectionRecipe: ArrayMap<String, Recipe?> =
                        ArrayMap<String, Recipe?>(0)
                    val _collectionInstruments: ArrayMap<String, MutableList<InstrumentProjectJoin>> =
                        ArrayMap<String, MutableList<InstrumentProjectJoin>>(0)
                    // The first pass only collects keys. The containsKey check gives each project
                    // id one empty list, even if the id appears again. Single relations get a key
                    // mapped to null as a placeholder, and a repeated key is simply overwritten
                    // with null. A NULL foreign key adds no entry, so nothing is loaded for it.
                    while (_stmt.step()) {
                        val _key: String = _stmt.getText(_columnIndexOfId)
                        if (!_collectionProjectData.containsKey(_key)) {
                            _collectionProjectData.put(_key, ArrayList<ProjectData>())
                        }
                        val _tmpKey: String? = if (_stmt.isNull(_columnIndexOfOriginalGravityDataId))
                            null else _stmt.getText(_columnIndexOfOriginalGravityDataId)
                        if (_tmpKey != null) {
                            _collectionOriginalGravity.put(_tmpKey, null)
                        }
                        val _tmpKey_: String? = if (_stmt.isNull(_columnIndexOfFinalGravityDataId))
                            null else _stmt.getText(_columnIndexOfFinalGravityDataId)
                        if (_tmpKey_ != null) {
                            _collectionFinalGravity.put(_tmpKey_, null)
                        }
                        val _key_: String = _stmt.getText(_columnIndexOfId)
                        if (!_collectionAbvReadings.containsKey(_key_)) {
                            _collectionAbvReadings.put(_key_, ArrayList<AbvProjectDataJoin>())
                        }
                        val _tmpKey_2: String? = if (_stmt.isNull(_columnIndexOfRecipeId)) null
                        else _stmt.getText(_columnIndexOfRecipeId)
                        if (_tmpKey_2 != null) {
                            _collectionRecipe.put(_tmpKey_2, null)
                        }
                        val _key_2: String = _stmt.getText(_columnIndexOfId)
                        if (!_collectionInstruments.containsKey(_key_2)) {
                            _collectionInstruments.put(
                                _key_2,
                                ArrayList<InstrumentProjectJoin>()
                            )
                        }
                    }
                    // reset rewinds the statement so the second loop reads the same rows again.
                    // Values bound with the bind methods stay in place across reset, so the sort
                    // code does not need rebinding.
                    _stmt.reset()
                    // The second pass reads related rows out of these same maps, so the loaders
                    // must fill the maps in place before it starts. Original and final gravity use
                    // separate maps even though both go through loadProjectDataById.
                    _adapter.loadProjectDataByProjectId(`_connection`, _collectionProjectData)
                    _adapter.loadProjectDataById(`_connection`, _collectionOriginalGravity)
                    _adapter.loadProjectDataById(`_connection`, _collectionFinalGravity)
                    _adapter.loadAbvRecordings(`_connection`, _collectionAbvReadings)
                    _adapter.loadRecipes(`_connection`, _collectionRecipe)
                    _adapter.loadInstrumentAssociations(`_connection`, _collectionInstruments)
                    val _result: MutableList<ProjectWithData> = ArrayList<ProjectWithData>()
                    while (_stmt.step()) {
                        // The id becomes the project's key. If the column or its UUID conversion
                        // gives null, an IllegalStateException is thrown rather than building a
                        // Project without an id.
                        val _tmpId: UUID? = UuidConverter.toUuid(
                            if (_stmt.isNull(_columnIndexOfId)) null
                            else _stmt.getText(_columnIndexOfId)
                        )
                        if (_tmpId == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                        }
                        val _tmpName: String = _stmt.getText(_columnIndexOfName)
                        val _tmpNotes: String? = if (_stmt.isNull(_columnIndexOfNotes)) null
                        else _stmt.getText(_columnIndexOfNotes)
                        val _tmpOriginalGravityDataId: UUID? =
                            UuidConverter.toUuid(
                                if (_stmt.isNull(_columnIndexOfOriginalGravityDataId))
                                    null
                                else
                                    _stmt.getText(_columnIndexOfOriginalGravityDataId)
                            )
                        val _tmpFinalGravityDataId: UUID? =
                            UuidConverter.toUuid(
                                if (_stmt.isNull(_columnIndexOfFinalGravityDataId))
                                    null
                                else
                                    _stmt.getText(_columnIndexOfFinalGravityDataId)
                            )
                        val _tmpZalraNexFactor: Double? =
                            if (_stmt.isNull(_columnIndexOfZalraNexFactor))
                                null
                            else
                                _stmt.getDouble(_columnIndexOfZalraNexFactor)
                        val _tmpZalvezaCorrection: ZalvezaCorrection? =
                            if (_stmt.isNull(_columnIndexOfZalvezaCorrection))
                                null
                            else
                                ProjectEntityDaoImpl.parseZalvezaCorrection(
                                    _stmt.getText(
                                        _columnIndexOfZalvezaCorrection
                                    )
                                )
                        // The text is read with no null check. This relies on the insert adapter
                        // always writing a state name.
                        val _tmpProjectState: ProjectState =
                            parseProjectState(_stmt.getText(_columnIndexOfProjectState))
                        val _tmpStyleIconName: String? =
                            if (_stmt.isNull(_columnIndexOfStyleIconName)) null
                            else _stmt.getText(_columnIndexOfStyleIconName)
                        val _tmpBarcode: String? = if (_stmt.isNull(_columnIndexOfBarcode))
                            null else _stmt.getText(_columnIndexOfBarcode)
                        val _tmpRecordingsLastSyncedAt: Long? =
                            if (_stmt.isNull(_columnIndexOfRecordingsLastSyncedAt))
                                null
                            else
                                _stmt.getLong(_columnIndexOfRecordingsLastSyncedAt)
                        val _tmpAbvRecordingsLastSyncedAt: Long? =
                            if (_stmt.isNull(_columnIndexOfAbvRecordingsLastSyncedAt))
                                null
                            else
                                _stmt.getLong(_columnIndexOfAbvRecordingsLastSyncedAt)
                        val _tmpRecipeId: UUID? = UuidConverter.toUuid(
                            if (_stmt.isNull(_columnIndexOfRecipeId)) null
                            else _stmt.getText(_columnIndexOfRecipeId)
                        )
                        val _tmpApplicationType: ApplicationType? =
                            if (_stmt.isNull(_columnIndexOfApplicationType))
                                null
                            else
                                ProjectEntityDaoImpl.parseApplicationType(
                                    _stmt.getText(
                                        _columnIndexOfApplicationType
                                    )
                                )
                        val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long? = if (_stmt.isNull(_columnIndexOfUpdatedAt))
                            null else _stmt.getLong(_columnIndexOfUpdatedAt)
                        val _tmpDeletedAt: Long? = if (_stmt.isNull(_columnIndexOfDeletedAt))
                            null else _stmt.getLong(_columnIndexOfDeletedAt)
                        val _tmpArchivedAt: Long? = if (_stmt.isNull(_columnIndexOfArchivedAt))
                            null else _stmt.getLong(_columnIndexOfArchivedAt)
                        val _tmpRating: Int? =
                            if (_stmt.isNull(_columnIndexOfRating))
                                null
                            else
                                _stmt.getLong(_columnIndexOfRating).toInt()
                        val _tmpProject: Project = Project(
                            projectId = _tmpId,
                            projectName = _tmpName,
                            notes = _tmpNotes,
                            originalGravityDataId = _tmpOriginalGravityDataId,
                            finalGravityDataId = _tmpFinalGravityDataId,
                            zalraNexFactor = _tmpZalraNexFactor,
                            zalvezaCorrection = _tmpZalvezaCorrection,
                            projectState = _tmpProjectState,
                            styleIconName = _tmpStyleIconName,
                            barcode = _tmpBarcode,
                            recordingsLastSyncedAt = _tmpRecordingsLastSyncedAt,
                            abvRecordingsLastSyncedAt = _tmpAbvRecordingsLastSyncedAt,
                            recipeId = _tmpRecipeId,
                            applicationType = _tmpApplicationType,
                            createdAt = _tmpCreatedAt,
                            updatedAt = _tmpUpdatedAt,
                            deletedAt = _tmpDeletedAt,
                            archivedAt = _tmpArchivedAt,
                            rating = _tmpRating,
                        )
                        // syncState is set as a property after construction rather than passed to
                        // the Project constructor.
                        _tmpProject.syncState = ProjectEntityDaoImpl.parseSyncState(
                            _stmt.getText(
                                _columnIndexOfSyncState
                            )
                        )
                        // getValue throws NoSuchElementException for a missing key, but the first
                        // pass created an entry for every project id it returned. The cast exposes
                        // the same mutable list through a read-only List type.
                        val _tmpProjectDataList0: List<ProjectData> =
                            ((_collectionProjectData as
                                    Map<String, List<ProjectData>>).getValue(_stmt.getText(_columnIndexOfId)))
                        // get returns null both for a NULL foreign key and for an id the loader
                        // left at its placeholder. A reference with no loaded row therefore gives
                        // a null originalGravityData instead of an exception. The final gravity
                        // and recipe lookups below work the same way.
                        val _tmpOriginalGravityData1: ProjectData? =
                            if (_stmt.isNull(_columnIndexOfOriginalGravityDataId)) null
                            else (_collectionOriginalGravity as
                                    Map<String, ProjectData?>).get(_stmt.getText(_columnIndexOfOriginalGravityDataId))
                        val _tmpFinalGravityData2: ProjectData? =
                            if (_stmt.isNull(_columnIndexOfFinalGravityDataId)) null
                            else (_collectionFinalGravity as
                                    Map<String, ProjectData?>).get(_stmt.getText(_columnIndexOfFinalGravityDataId))
                        val _tmpAbvReadingsJoinList3: List<AbvProjectDataJoin> =
                            ((_collectionAbvReadings as
                                    Map<String, List<AbvProjectDataJoin>>).getValue(_stmt.getText(_columnIndexOfId)))
                        val _tmpRecipe4: Recipe? =
                            if (_stmt.isNull(_columnIndexOfRecipeId)) null
                            else (_collectionRecipe as
                                    Map<String, Recipe?>).get(_stmt.getText(_columnIndexOfRecipeId))
                        val _tmpInstrumentJoinList5: List<InstrumentProjectJoin> =
                            ((_collectionInstruments as
                                    Map<String, List<InstrumentProjectJoin>>).getValue(_stmt.getText(_columnIndexOfId)))
                        // Rows are appended in step order, so the list keeps the ORDER BY result.
                        _result.add(
                            ProjectWithData(
                                project = _tmpProject,
                                projectDataList = _tmpProjectDataList0,
                                originalGravityData = _tmpOriginalGravityData1,
                                finalGravityData = _tmpFinalGravityData2,
                                abvReadingsJoin = _tmpAbvReadingsJoinList3,
                                recipe = _tmpRecipe4,
                                instrumentJoin = _tmpInstrumentJoinList5,
                            )
                        )
                    }
                    return _result
                } finally {
                    // Closing in finally releases the statement even when a step, a cast, a loader
                    // or the null-id check throws.
                    _stmt.close()
                }
            }

            1 -> {
                val _connection = _connection_ as SQLiteConnection
                val _adapter = _function_.adapter as RecipeDaoImpl
                val _argIndex = _function_.arg
                // The connection is cast before delegating, and the sort code is passed through
                // unchanged. The recipe query's sorting rules live in queryRecipesSorted.
                return RecipeDaoImpl.queryRecipesSorted(_argIndex, _adapter, _connection)
            }

            else -> {
                val _scope = _connection_ as Placeable.PlacementScope
                val _adapter = _function_.adapter as Placeable
                val _argIndex = _function_.arg
                // place is an extension on Placeable.PlacementScope, so with(_scope) supplies the
                // receiver it needs. x is 0, y is the stored arg and zIndex is 0f. For example,
                // arg 24 places the content at (0, 24).
                with(_scope) { _adapter.place(0, _argIndex, 0f) }
                return Unit
            }
        }
    }
}
