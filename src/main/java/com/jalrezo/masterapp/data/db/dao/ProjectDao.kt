/*
 * Stores and reads ABV recordings through Room, and loads Project rows for relation lookups. Every
 * write method, whether it takes one entity or a list, calls performSuspending with a writable
 * connection inside a transaction. Each one hands over a callable built from this DAO and an
 * integer operation code. The two query methods run read-only and without a transaction. The
 * converter and adapter fields are created once per DAO, and every callable receives the DAO
 * itself. fetchRelationshipProject fills a map keyed by id strings with Project objects. It
 * decodes the enum columns with the companion converters, which throw on any stored text they do
 * not recognise.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.collection.ArrayMap
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.brewing.project.ABVRecording
import app.brewing.project.Project
import app.brewing.project.SyncableEntity
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import projects.UuidConverter
import projects.parseProjectState
import java.util.UUID

/**
 * Every performSuspending call in this class runs against the database passed here, so one
 * instance serves exactly one database.
 */
class ProjectDao(
    val database: RoomDatabase
) : BaseDao<ABVRecording> {

    /**
     * One converter instance serves every UUID column read in fetchRelationshipProject; toUuid is
     * handed the column's nullable text.
     */
    val __uuidConverter = UuidConverter()
    val insertionAdapter = AbvRecordingInsertAdapter(this, 0)
    /**
     * deleteAdapter and updateAdapter are the same adapter class, told apart only by the integer
     * passed with the DAO (0 and 1).
     */
    val deleteAdapter = AbvRecordingUpdateAdapter(this, 0)
    val updateAdapter = AbvRecordingUpdateAdapter(this, 1)
    /**
     * EntityUpsertAdapter pairs an insert adapter with an update adapter, so an upsert attempts
     * the insert and falls back to the update when the row already exists.
     */
    val upsertAdapter = EntityUpsertAdapter(AbvRecordingInsertAdapter(this, 1), AbvRecordingUpdateAdapter(this, 2))

    override suspend fun delete(entity: ABVRecording) {
        // The write runs on the database inside a transaction, and the last callable argument
        // selects the operation: 0 delete, 2 insert, 3 update, 1 upsert.
        val errorBuilder = entity
        // The arguments false and true request a writable connection and a transaction, so an
        // exception inside the callable rolls the delete back.
        performSuspending(database, false, true, ProjectDaoWriteCallable(this, errorBuilder, 0))
    }

    /**
     * Replaces the value of each map entry whose key matches a project id with the Project built
     * from that row. Keys with no matching row keep whatever value they already had. Keys are
     * compared as text, so they must use the same string form that the id column stores.
     */
    fun fetchRelationshipProject(_connection: SQLiteConnection, _map: ArrayMap<String, Project?>) {
        val _keySet: Set<String> = _map.keys
        // With no keys there is nothing to look up, so no statement is prepared.
        if (_keySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { fetchRelationshipProject(_connection, it) }
            return
        }
        val _stringBuilder = StringBuilder("SELECT `id`,`name`,`notes`,`originalGravityDataId`,`finalGravityDataId`,`zalraNexFactor`,`zalvezaCorrection`,`projectState`,`styleIconName`,`barcode`,`recordingsLastSyncedAt`,`abvRecordingsLastSyncedAt`,`recipeId`,`applicationType`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`rating`,`syncState` FROM `project` WHERE `id` IN (")
        // Adds one comma-separated ? per key; for example, three keys give IN (?,?,?) once the
        // closing parenthesis is appended.
        appendPlaceholders(_stringBuilder, _keySet.size)
        val _sql = _stringBuilder.append(")").toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        // SQLite parameter indexes start at 1, and keys are bound in key-set iteration order,
        // matching the placeholders one to one.
        var _argIndex = 1
        for (_item in _keySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // Only the id column is found by name, so that rows can be matched back to map keys.
            // Every other field below is read by its fixed position in the SELECT list, so
            // reordering or inserting columns there shifts every index.
            val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
            // Without an id column no row can be matched, so the map is left unchanged; the
            // finally block still closes the statement.
            if (_columnIndexOfId == -1) {
                return
            }
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_columnIndexOfId)
                // Rows whose id is not a key in the map are skipped without decoding any other
                // column.
                if (_map.containsKey(_key)) {
                    val _tmpId: UUID
                    val _tmp: String? = if (_stmt.isNull(0)) null else _stmt.getText(0)
                    // A null result from toUuid stops the whole fetch with the
                    // IllegalStateException raised by error().
                    _tmpId = this@ProjectDao.__uuidConverter.toUuid(_tmp) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    // name is read without a null check, so the column must never hold NULL.
                    val _tmpName: String = _stmt.getText(1)
                    val _tmpNotes: String?
                    if (_stmt.isNull(2)) {
                        _tmpNotes = null
                    } else {
                        _tmpNotes = _stmt.getText(2)
                    }
                    val _tmpOriginalGravityDataId: UUID?
                    val _tmp_1: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
                    // The gravity ids and the recipe id stay null when the converter returns null,
                    // unlike the required id above.
                    _tmpOriginalGravityDataId = this@ProjectDao.__uuidConverter.toUuid(_tmp_1)
                    val _tmpFinalGravityDataId: UUID?
                    val _tmp_2: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
                    _tmpFinalGravityDataId = this@ProjectDao.__uuidConverter.toUuid(_tmp_2)
                    val _tmpZalraNexFactor: Double?
                    if (_stmt.isNull(5)) {
                        _tmpZalraNexFactor = null
                    } else {
                        _tmpZalraNexFactor = _stmt.getDouble(5)
                    }
                    val _tmpZalvezaCorrection: ZalvezaCorrection?
                    val _tmp_3: String?
                    if (_stmt.isNull(6)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(6)
                    }
                    if (_tmp_3 == null) {
                        _tmpZalvezaCorrection = null
                    } else {
                        // Throws IllegalArgumentException for any stored text outside the four
                        // names accepted by toZalvezaCorrection, failing the whole fetch
                        // rather than just this row.
                        _tmpZalvezaCorrection = toZalvezaCorrection(_tmp_3)
                    }
                    // The projectState text goes straight to parseProjectState with no null check.
                    val _tmpProjectState: ProjectState = parseProjectState(_stmt.getText(7))
                    val _tmpStyleIconName: String?
                    if (_stmt.isNull(8)) {
                        _tmpStyleIconName = null
                    } else {
                        _tmpStyleIconName = _stmt.getText(8)
                    }
                    val _tmpBarcode: String?
                    if (_stmt.isNull(9)) {
                        _tmpBarcode = null
                    } else {
                        _tmpBarcode = _stmt.getText(9)
                    }
                    val _tmpRecordingsLastSyncedAt: Long?
                    if (_stmt.isNull(10)) {
                        _tmpRecordingsLastSyncedAt = null
                    } else {
                        _tmpRecordingsLastSyncedAt = _stmt.getLong(10)
                    }
                    val _tmpAbvRecordingsLastSyncedAt: Long?
                    if (_stmt.isNull(11)) {
                        _tmpAbvRecordingsLastSyncedAt = null
                    } else {
                        _tmpAbvRecordingsLastSyncedAt = _stmt.getLong(11)
                    }
                    val _tmpRecipeId: UUID?
                    val _tmp_4: String? = if (_stmt.isNull(12)) null else _stmt.getText(12)
                    _tmpRecipeId = this@ProjectDao.__uuidConverter.toUuid(_tmp_4)
                    val _tmpApplicationType: ApplicationType?
                    val _tmp_5: String?
                    if (_stmt.isNull(13)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getText(13)
                    }
                    if (_tmp_5 == null) {
                        _tmpApplicationType = null
                    } else {
                        // Text outside the 22 names accepted by toApplicationType throws
                        // IllegalArgumentException and aborts the fetch for every key.
                        _tmpApplicationType = toApplicationType(_tmp_5)
                    }
                    // createdAt is the only timestamp read without a null check; the two sync
                    // times and updatedAt, deletedAt and archivedAt are all nullable.
                    val _tmpCreatedAt: Long = _stmt.getLong(14)
                    val _tmpUpdatedAt: Long?
                    if (_stmt.isNull(15)) {
                        _tmpUpdatedAt = null
                    } else {
                        _tmpUpdatedAt = _stmt.getLong(15)
                    }
                    val _tmpDeletedAt: Long?
                    if (_stmt.isNull(16)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getLong(16)
                    }
                    val _tmpArchivedAt: Long?
                    if (_stmt.isNull(17)) {
                        _tmpArchivedAt = null
                    } else {
                        _tmpArchivedAt = _stmt.getLong(17)
                    }
                    val _tmpRating: Int?
                    if (_stmt.isNull(18)) {
                        _tmpRating = null
                    } else {
                        // Long.toInt keeps only the low 32 bits, so a stored 4294967301 would
                        // become 5; ratings must fit in an Int.
                        _tmpRating = _stmt.getLong(18).toInt()
                    }
                    // The argument order must follow the Project constructor. syncState is not
                    // passed here but assigned after construction.
                    val _item_1: Project =
                        Project(
                            _tmpId,
                            _tmpName,
                            _tmpNotes,
                            _tmpOriginalGravityDataId,
                            _tmpFinalGravityDataId,
                            _tmpZalraNexFactor,
                            _tmpZalvezaCorrection,
                            _tmpProjectState,
                            _tmpStyleIconName,
                            _tmpBarcode,
                            _tmpRecordingsLastSyncedAt,
                            _tmpAbvRecordingsLastSyncedAt,
                            _tmpRecipeId,
                            _tmpApplicationType,
                            _tmpCreatedAt,
                            _tmpUpdatedAt,
                            _tmpDeletedAt,
                            _tmpArchivedAt,
                            _tmpRating,
                        )
                    val _tmp_6: SyncState
                    // The syncState column is read without a null check. Text outside the six
                    // names accepted by toSyncState throws IllegalArgumentException.
                    _tmp_6 = toSyncState(_stmt.getText(19))
                    _item_1.syncState = _tmp_6
                    // Overwrites the caller's entry in place; if the result held the same id
                    // twice, the later row would win.
                    _map[_key] = _item_1
                }
            }
        } finally {
            // Runs on normal completion, on the early return and when a converter throws, so the
            // prepared statement is released on every path.
            _stmt.close()
        }
    }

    /** Every ABV recording that is neither archived nor deleted, newest first (the sync-state reset on log out reads them). */
    suspend fun getAbvRecordings(): List<ABVRecording> =
        performSuspending(database, true, false, UnsyncedRecordingsQuery(this, 1)).map { it as ABVRecording }

    /** The ABV recordings of existing projects not yet synced. */
    suspend fun getSyncable(): List<ABVRecording> =
        performSuspending(database, true, false, UnsyncedRecordingsQuery(this, 0)).map { it as ABVRecording }

    /**
     * Uses the same transactional path as the single delete; only the operation code handed to
     * ProjectDaoWriteCallable differs.
     */
    override suspend fun insert(entity: ABVRecording) {
        val errorBuilder = entity
        performSuspending(database, false, true, ProjectDaoWriteCallable(this, errorBuilder, 2))
    }

    override suspend fun update(entity: ABVRecording) {
        val errorBuilder = entity
        performSuspending(database, false, true, ProjectDaoWriteCallable(this, errorBuilder, 3))
    }

    override suspend fun upsert(entity: ABVRecording) {
        val errorBuilder = entity
        performSuspending(database, false, true, ProjectDaoWriteCallable(this, errorBuilder, 1))
    }

    /**
     * Each list overload hands the whole list to one PackageHelper inside a single transaction, so
     * an exception on any element rolls back the batch. The codes used here are 0 delete, 2
     * insert, 1 update and 3 upsert. Update and upsert are swapped compared with the single-entity
     * calls, so codes cannot be copied between PackageHelper and ProjectDaoWriteCallable.
     */
    override suspend fun delete(entity: List<ABVRecording>) {
        performSuspending(database, false, true, PackageHelper(this, entity, 0))
    }

    override suspend fun insert(entity: List<ABVRecording>) {
        performSuspending(database, false, true, PackageHelper(this, entity, 2))
    }

    override suspend fun update(entity: List<ABVRecording>) {
        performSuspending(database, false, true, PackageHelper(this, entity, 1))
    }

    override suspend fun upsert(entity: List<ABVRecording>) {
        performSuspending(database, false, true, PackageHelper(this, entity, 3))
    }

    companion object {
        /**
         * Stores each constant under its own name, and toAbvCalculationMethod reverses the
         * mapping, so a value converted to text and back comes out unchanged. This when has no
         * else branch, so adding an enum constant fails compilation until a branch is added here.
         */
        fun fromAbvCalculationMethod(__dao: ProjectDao, value: ABVCalculationMethod): String {
            return when (value) {
                ABVCalculationMethod.beer -> "beer"
                ABVCalculationMethod.strongBeer -> "strongBeer"
                ABVCalculationMethod.wineMustWeight -> "wineMustWeight"
                ABVCalculationMethod.kombuchaMebak -> "kombuchaMebak"
                ABVCalculationMethod.liqueurDefault -> "liqueurDefault"
                ABVCalculationMethod.lightBeer -> "lightBeer"
                ABVCalculationMethod.hardSeltzer -> "hardSeltzer"
                ABVCalculationMethod.cider -> "cider"
            }
        }

        /**
         * Matching is exact and case-sensitive: "Beer" or " beer" throws IllegalArgumentException
         * just like any unknown text.
         */
        fun toAbvCalculationMethod(value: String): ABVCalculationMethod {
            return when (value) {
                "beer" -> ABVCalculationMethod.beer
                "strongBeer" -> ABVCalculationMethod.strongBeer
                "wineMustWeight" -> ABVCalculationMethod.wineMustWeight
                "kombuchaMebak" -> ABVCalculationMethod.kombuchaMebak
                "liqueurDefault" -> ABVCalculationMethod.liqueurDefault
                "lightBeer" -> ABVCalculationMethod.lightBeer
                "hardSeltzer" -> ABVCalculationMethod.hardSeltzer
                "cider" -> ABVCalculationMethod.cider
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }

        /**
         * Follows the same pairing as the ABV converters: the text equals the constant name, and
         * toSyncState inverts it for all six states.
         */
        fun fromSyncState(__dao: ProjectDao, value: SyncState): String {
            return when (value) {
                SyncState.created -> "created"
                SyncState.modified -> "modified"
                SyncState.synced -> "synced"
                SyncState.archived -> "archived"
                SyncState.recovered -> "recovered"
                SyncState.deleted -> "deleted"
            }
        }

        /**
         * fetchRelationshipProject calls this for the required syncState column, so every stored
         * row must hold one of these six strings.
         */
        fun toSyncState(value: String): SyncState {
            return when (value) {
                "created" -> SyncState.created
                "modified" -> SyncState.modified
                "synced" -> SyncState.synced
                "archived" -> SyncState.archived
                "recovered" -> SyncState.recovered
                "deleted" -> SyncState.deleted
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }

        /**
         * Because this direction has an else branch, the compiler does not flag a new
         * ApplicationType constant. Its stored name would throw here until a matching branch is
         * added, and the same holds for every to-converter in this object.
         */
        fun toApplicationType(value: String): ApplicationType {
            return when (value) {
                "generic" -> ApplicationType.generic
                "espresso" -> ApplicationType.espresso
                "lungo" -> ApplicationType.lungo
                "ristretto" -> ApplicationType.ristretto
                "frenchPress" -> ApplicationType.frenchPress
                "filterCoffee" -> ApplicationType.filterCoffee
                "riffAquarium" -> ApplicationType.riffAquarium
                "fishAquarium" -> ApplicationType.fishAquarium
                "coralsAquarium" -> ApplicationType.coralsAquarium
                "grappa" -> ApplicationType.grappa
                "whiskey" -> ApplicationType.whiskey
                "rum" -> ApplicationType.rum
                "vodka" -> ApplicationType.vodka
                "gin" -> ApplicationType.gin
                "brandy" -> ApplicationType.brandy
                "tequila" -> ApplicationType.tequila
                "liqueur" -> ApplicationType.liqueur
                "absinthe" -> ApplicationType.absinthe
                "cat" -> ApplicationType.cat
                "dog" -> ApplicationType.dog
                "largeMammal" -> ApplicationType.largeMammal
                "swimmingPool" -> ApplicationType.swimmingPool
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }

        /**
         * In this class it decodes the nullable zalvezaCorrection column once a value is present.
         * Its accepted names are capitalised, unlike the text read by the other converters.
         */
        fun toZalvezaCorrection(value: String): ZalvezaCorrection {
            return when (value) {
                "BeerStandard" -> ZalvezaCorrection.BeerStandard
                "WineStandard" -> ZalvezaCorrection.WineStandard
                "SeanTerrill" -> ZalvezaCorrection.SeanTerrill
                "None" -> ZalvezaCorrection.None
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }
    }
}
