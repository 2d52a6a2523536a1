/*
 * Room data-access code for project rows. It turns Project entities and lists into suspending
 * write transactions, answers one-shot queries and LiveData observers, and fills related rows for
 * the composite results. Reads and writes go through performSuspending against the one shared
 * database, and an integer code tells each action or query object which statement to run.
 * Observers use createFlow, so they run again whenever one of the tables they name changes. The
 * fetch helpers take a map keyed by id text, query a child table with one IN placeholder per key
 * and fill the map's entries in place, splitting maps above 999 keys.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndex
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import projects.UuidConverter
import app.brewing.project.ABVRecording
import app.brewing.project.InstrumentAssociation
import app.brewing.project.ProjectData
import app.brewing.project.Project
import app.brewing.project.Recipe
import java.util.UUID
import androidx.room.util.appendPlaceholders
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import androidx.room.util.performSuspending
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.room.coroutines.createFlow
import app.brewing.project.ProjectWithData
import app.brewing.project.ProjectWithInstrumentAssociation
import com.jalrezo.masterapp.enums.SortOption

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ProjectEntityDaoImpl(
  __db: RoomDatabase,
) : ProjectEntityDao {
  /**
   * The database that every read, write and flow in this class runs against; it is set once in
   * init.
   */
  public val __db: RoomDatabase

  public val __insertAdapterOfProjectEntity: ProjectInsertionAdapter

  public val __converters: UuidConverter = UuidConverter()

  public val __deleteAdapterOfProjectEntity: ProjectDeleteUpdateAdapter

  public val __updateAdapterOfProjectEntity: ProjectDeleteUpdateAdapter

  /**
   * Room's EntityUpsertAdapter tries the insert adapter first and falls back to the update adapter
   * when the row already exists, so both adapters must map the same Project columns.
   */
  public val __upsertAdapterOfProjectEntity: EntityUpsertAdapter<Project>
  init {
    this.__db = __db
    // The second argument selects a variant within the adapter class. Delete and update are both
    // ProjectDeleteUpdateAdapter and differ only by this number (0 and 1), and the upsert pair
    // gets 1 and 2.
    this.__insertAdapterOfProjectEntity = ProjectInsertionAdapter(this, 0)
    this.__deleteAdapterOfProjectEntity = ProjectDeleteUpdateAdapter(this, 0)
    this.__updateAdapterOfProjectEntity = ProjectDeleteUpdateAdapter(this, 1)
    this.__upsertAdapterOfProjectEntity = EntityUpsertAdapter<Project>(ProjectInsertionAdapter(this, 1),
        ProjectDeleteUpdateAdapter(this, 2))
  }

  /**
   * Matching is exact and case-sensitive, so text such as "Beer" or a value with a trailing space
   * throws IllegalArgumentException out of the fetch that is decoding the row.
   */
  public fun parseAbvCalculationMethod(_value: String): ABVCalculationMethod = when (_value) {
    "hardSeltzer" -> ABVCalculationMethod.hardSeltzer
    "liqueurDefault" -> ABVCalculationMethod.liqueurDefault
    "strongBeer" -> ABVCalculationMethod.strongBeer
    "beer" -> ABVCalculationMethod.beer
    "cider" -> ABVCalculationMethod.cider
    "kombuchaMebak" -> ABVCalculationMethod.kombuchaMebak
    "lightBeer" -> ABVCalculationMethod.lightBeer
    "wineMustWeight" -> ABVCalculationMethod.wineMustWeight
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * This must accept every string that applicationTypeToString writes. A new ApplicationType
   * constant also needs a branch here, because this when has an else and still compiles without
   * one, while the writer's exhaustive when does not.
   */
  public fun parseApplicationType(_value: String): ApplicationType = when (_value) {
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
   * This accepts exactly the four names that zalvezaCorrectionToString produces, and any other
   * text throws.
   */
  public fun parseZalvezaCorrection(_value: String): ZalvezaCorrection = when (_value) {
    "SeanTerrill" -> ZalvezaCorrection.SeanTerrill
    "None" -> ZalvezaCorrection.None
    "BeerStandard" -> ZalvezaCorrection.BeerStandard
    "WineStandard" -> ZalvezaCorrection.WineStandard
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * This decodes the syncState column in every fetch helper except the instrument-association one.
   * A value outside these six aborts that fetch.
   */
  public fun parseSyncState(_value: String): SyncState = when (_value) {
    "archived" -> SyncState.archived
    "synced" -> SyncState.synced
    "modified" -> SyncState.modified
    "recovered" -> SyncState.recovered
    "created" -> SyncState.created
    "deleted" -> SyncState.deleted
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * The when is exhaustive and has no else, so adding an ApplicationType constant stops
   * compilation here until the constant gets a string, and that string must be one
   * parseApplicationType accepts.
   */
  public fun applicationTypeToString(_value: ApplicationType): String = when (_value) {
    ApplicationType.generic -> "generic"
    ApplicationType.gin -> "gin"
    ApplicationType.tequila -> "tequila"
    ApplicationType.vodka -> "vodka"
    ApplicationType.whiskey -> "whiskey"
    ApplicationType.brandy -> "brandy"
    ApplicationType.rum -> "rum"
    ApplicationType.grappa -> "grappa"
    ApplicationType.liqueur -> "liqueur"
    ApplicationType.absinthe -> "absinthe"
    ApplicationType.swimmingPool -> "swimmingPool"
    ApplicationType.riffAquarium -> "riffAquarium"
    ApplicationType.coralsAquarium -> "coralsAquarium"
    ApplicationType.fishAquarium -> "fishAquarium"
    ApplicationType.cat -> "cat"
    ApplicationType.dog -> "dog"
    ApplicationType.largeMammal -> "largeMammal"
    ApplicationType.filterCoffee -> "filterCoffee"
    ApplicationType.frenchPress -> "frenchPress"
    ApplicationType.lungo -> "lungo"
    ApplicationType.espresso -> "espresso"
    ApplicationType.ristretto -> "ristretto"
  }

  /**
   * Strings written here must round-trip through parseZalvezaCorrection, case included.
   */
  public fun zalvezaCorrectionToString(_value: ZalvezaCorrection): String = when (_value) {
    ZalvezaCorrection.BeerStandard -> "BeerStandard"
    ZalvezaCorrection.SeanTerrill -> "SeanTerrill"
    ZalvezaCorrection.None -> "None"
    ZalvezaCorrection.WineStandard -> "WineStandard"
  }

  /**
   * These strings must match parseSyncState. "synced" also appears as a literal in getSyncable's
   * WHERE clause, so renaming it changes which rows that query returns.
   */
  public fun syncStateToString(_value: SyncState): String = when (_value) {
    SyncState.created -> "created"
    SyncState.modified -> "modified"
    SyncState.synced -> "synced"
    SyncState.archived -> "archived"
    SyncState.recovered -> "recovered"
    SyncState.deleted -> "deleted"
  }

  /**
   * Each write is a non-read-only call run inside a transaction (the second and third arguments of
   * performSuspending). The last ItemWriteAction argument picks the operation: for a single item
   * it is 2 for insert, 3 for delete, 1 for update and 0 for upsert.
   */
  public override suspend fun insert(i: Project) {
    performSuspending(__db, false, true, ItemWriteAction(this, i, 2))
  }

  public override suspend fun delete(i: Project) {
    performSuspending(__db, false, true, ItemWriteAction(this, i, 3))
  }

  public override suspend fun update(i: Project) {
    performSuspending(__db, false, true, ItemWriteAction(this, i, 1))
  }

  public override suspend fun upsert(i: Project) {
    performSuspending(__db, false, true, ItemWriteAction(this, i, 0))
  }

  /**
   * The list overloads number their operations differently: 2 for insert, 0 for delete, 1 for
   * update and 3 for upsert. A code therefore cannot be copied between the item and list forms.
   * All items of one call share one transaction.
   */
  public override suspend fun insert(array: List<Project>) {
    performSuspending(__db, false, true, ListWriteAction(this, array, 2))
  }

  public override suspend fun delete(array: List<Project>) {
    performSuspending(__db, false, true, ListWriteAction(this, array, 0))
  }

  public override suspend fun update(array: List<Project>) {
    performSuspending(__db, false, true, ListWriteAction(this, array, 1))
  }

  public override suspend fun upsert(array: List<Project>) {
    performSuspending(__db, false, true, ListWriteAction(this, array, 3))
  }

  /**
   * This is read-only and runs outside a transaction. The cast holds only when code 2 of
   * ProjectQueryCallable yields a Project or null. The same callable and code back getLive, which
   * watches only the project table.
   */
  public suspend fun get(id: UUID): Project? =
      performSuspending(__db, true, false, ProjectQueryCallable(this, id, 2)) as Project?

  public fun getLive(id: UUID): LiveData<Project?> =
      createFlow(__db, false, arrayOf("project")) { ProjectQueryCallable(this, id, 2).invoke(it) as Project? }.asLiveData()

  /**
   * Unlike get, this asks for a transaction, so every read the callable makes sees one consistent
   * state of the database.
   */
  public suspend fun getWithData(id: UUID): ProjectWithData? =
      performSuspending(__db, true, true, ProjectQueryCallable(this, id, 0)) as ProjectWithData?

  public fun observeWithData(id: UUID): LiveData<ProjectWithData?> =
      createFlow(__db, true, WITH_DATA_TABLES) { ProjectQueryCallable(this, id, 0).invoke(it) as ProjectWithData? }.asLiveData()

  /** Every project row, archived ones included. */
  @Suppress("UNCHECKED_CAST")
  public suspend fun getAll(): List<Project> =
      performSuspending(__db, true, false, ProjectQueries(this, 0, "SELECT * FROM project")) as List<Project>

  /** The projects not yet synced (added, changed or deleted since the last sync). */
  @Suppress("UNCHECKED_CAST")
  public suspend fun getSyncable(): List<Project> =
      performSuspending(__db, true, false, ProjectQueries(this, 0, "SELECT * FROM project WHERE syncState != 'synced'")) as List<Project>

  /** The projects that carry this barcode (the scanned-barcode lookup). */
  @Suppress("UNCHECKED_CAST")
  public suspend fun getByName(barcode: String): MutableList<Project?> =
      performSuspending(__db, true, false, ProjectQueries(this, 0, "SELECT * FROM project WHERE barcode = ?", listOf(barcode))) as MutableList<Project?>

  /** Projects without a final gravity, each with its instrument associations. */
  @Suppress("UNCHECKED_CAST")
  public suspend fun getAllWithInstrumentAssociations(): List<ProjectWithInstrumentAssociation> =
      performSuspending(__db, true, true, ProjectQueries(this, 1)) as List<ProjectWithInstrumentAssociation>

  /** Projects not archived, with their data, sorted by [sortOption]; emits again on every change. */
  @Suppress("UNCHECKED_CAST")
  public fun observeAllWithData(sortOption: SortOption): LiveData<List<ProjectWithData>> =
      createFlow(__db, true, WITH_DATA_TABLES) {
          // The ordinal is bound six times, once for each ? in SORTED_SQL. For example, ordinal 3
          // makes only the createdAt DESC term non-null. The other five CASE terms are NULL for
          // every row, so they do not change the order. An ordinal above 5 leaves every term NULL,
          // and the order is then unspecified.
          ProjectQueries(this, 2, SORTED_SQL, List(6) { sortOption.ordinal }).invoke(it) as List<ProjectWithData>
      }.asLiveData()

  private companion object {
      // These are the tables each with-data observer watches, and a write to any of them runs the
      // query again. A relation read from a table missing from this list would not refresh the
      // observers.
      val WITH_DATA_TABLES = arrayOf("projectData", "abvRecording", "recipe", "instrumentAssociations", "project")
      // The ORDER BY terms follow ordinals 0 to 5: name ascending and descending, compared through
      // LOWER so letter case is ignored, then createdAt ascending and descending, then updatedAt
      // ascending and descending.
      const val SORTED_SQL = "SELECT * FROM project WHERE archivedAt IS NULL ORDER BY CASE WHEN ? = 0 THEN LOWER(name) END ASC,CASE WHEN ? = 1 THEN LOWER(name) END DESC,CASE WHEN ? = 2 THEN createdAt END ASC,CASE WHEN ? = 3 THEN createdAt END DESC,CASE WHEN ? = 4 THEN updatedAt END ASC,CASE WHEN ? = 5 THEN updatedAt END DESC"
  }

  /**
   * Each abvRecording row is appended to the list stored under its projectId text. The caller must
   * put a list under every key beforehand, because rows whose key maps to no list are skipped.
   * Keys with no matching rows keep their list unchanged.
   */
  public fun fetchAbvRecordingsByProjectId(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<ABVRecording>>) {
    val __mapKeySet: Set<String> = _map.keys
    // An empty map returns before any statement is prepared.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in chunks
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { fetchAbvRecordingsByProjectId(_connection, it) }
      return
    }
    val _stringBuilder: StringBuilder =
        StringBuilder("SELECT `id`,`projectId`,`density`,`densitymeterTemperature`,`refractiveIndex`,`zalvezaTemperature`,`abvCalculationMethod`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`syncState` FROM `abvRecording` WHERE `projectId` IN (")
    val _inputSize: Int = __mapKeySet.size
    // This adds one comma-separated ? per key, so three keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    val _sql: String = _stringBuilder.append(")").toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Bind indexes start at 1. The loop walks the same key set that sized the placeholders, so the
    // number of bindings matches the number of ?.
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The projectId column is looked up by name in the result. -1 means the column is absent,
      // and the method returns with the map untouched.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "projectId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        // The key column's text is used as-is, so it must equal the map key exactly, including the
        // letter case of the UUID.
        val _tmpRelation: MutableList<ABVRecording>? = _map[_stmt.getText(_itemKeyIndex)]
        if (_tmpRelation != null) {
          // A NULL id, or text the converter turns into null, throws IllegalStateException through
          // error() and abandons the rest of the fetch. The finally block still closes the
          // statement.
          val _tmpId: UUID? = UuidConverter.uuidFromString(if (_stmt.isNull(0)) null else _stmt.getText(0))
          if (_tmpId == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          val _tmpProjectId: UUID? = UuidConverter.uuidFromString(if (_stmt.isNull(1)) null else _stmt.getText(1))
          if (_tmpProjectId == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          val _tmpDensity: Double = _stmt.getDouble(2)
          val _tmpDensitymeterTemperature: Double = _stmt.getDouble(3)
          val _tmpRefractiveIndex: Double = _stmt.getDouble(4)
          val _tmpZalvezaTemperature: Double = _stmt.getDouble(5)
          val _tmpAbvCalculationMethod: ABVCalculationMethod = parseAbvCalculationMethod(_stmt.getText(6))
          val _tmpCreatedAt: Long = _stmt.getLong(7)
          // Only these three timestamps may be NULL; createdAt is read as a plain long.
          val _tmpUpdatedAt: Long? = if (_stmt.isNull(8)) null else _stmt.getLong(8)
          val _tmpDeletedAt: Long? = if (_stmt.isNull(9)) null else _stmt.getLong(9)
          val _tmpArchivedAt: Long? = if (_stmt.isNull(10)) null else _stmt.getLong(10)
          val _item: ABVRecording = ABVRecording(_tmpId, _tmpProjectId, _tmpDensity,
              _tmpDensitymeterTemperature, _tmpRefractiveIndex, _tmpZalvezaTemperature,
              _tmpAbvCalculationMethod, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpArchivedAt)
          // syncState is not a constructor parameter, so it is set on the built object before the
          // object is added to the list.
          _item.syncState = parseSyncState(_stmt.getText(11))
          _tmpRelation.add(_item)
        }
      }
    } finally {
      // Closing in finally releases the statement on the early return, on error() and on enum
      // parse failures alike.
      _stmt.close()
    }
  }

  /**
   * This follows the same pattern as the ABV fetch but reads instrumentAssociations. It has no
   * enum columns, so none of the converters are used.
   */
  public fun fetchInstrumentAssociationsByProjectId(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<InstrumentAssociation>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in chunks
    if (_map.size > 999) {
      // true marks the values as lists for the chunked fetch, the same as in the other per-project
      // fetches.
      recursiveFetchArrayMap(_map, true) { fetchInstrumentAssociationsByProjectId(_connection, it) }
      return
    }
    val _stringBuilder: StringBuilder =
        StringBuilder("SELECT `id`,`instrumentId`,`from`,`to`,`projectId` FROM `instrumentAssociations` WHERE `projectId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    val _sql: String = _stringBuilder.append(")").toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "projectId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpRelation: MutableList<InstrumentAssociation>? = _map[_stmt.getText(_itemKeyIndex)]
        if (_tmpRelation != null) {
          // The id may be NULL. toInt keeps only the low 32 bits, so an id outside the Int range
          // wraps; for example, 2^32 + 5 becomes 5.
          val _tmpId: Int? = if (_stmt.isNull(0)) null else _stmt.getLong(0).toInt()
          // instrumentId and from are read as non-null values.
          val _tmpInstrumentId: String = _stmt.getText(1)
          val _tmpFrom: Long = _stmt.getLong(2)
          val _tmpTo: Long? = if (_stmt.isNull(3)) null else _stmt.getLong(3)
          // projectId is converted to a UUID even though the row was already matched by its text,
          // and a NULL value throws.
          val _tmpProjectId: UUID? = UuidConverter.uuidFromString(if (_stmt.isNull(4)) null else _stmt.getText(4))
          if (_tmpProjectId == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          _tmpRelation.add(InstrumentAssociation(_tmpId, _tmpInstrumentId, _tmpFrom, _tmpTo, _tmpProjectId))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * This fills per-project ProjectData lists. It selects the same columns as fetchProjectDataById,
   * so a schema change must update both SELECT strings and both constructor calls.
   */
  public fun fetchProjectDataByProjectId(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<ProjectData>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in chunks
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { fetchProjectDataByProjectId(_connection, it) }
      return
    }
    val _stringBuilder: StringBuilder =
        StringBuilder("SELECT `id`,`projectId`,`temperature`,`measuredValue`,`manualValue`,`manualUnit`,`deviceType`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`notes`,`label`,`syncState` FROM `projectData` WHERE `projectId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    val _sql: String = _stringBuilder.append(")").toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "projectId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpRelation: MutableList<ProjectData>? = _map[_stmt.getText(_itemKeyIndex)]
        if (_tmpRelation != null) {
          val _tmpId: UUID? = UuidConverter.uuidFromString(if (_stmt.isNull(0)) null else _stmt.getText(0))
          if (_tmpId == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          val _tmpProjectId: UUID? = UuidConverter.uuidFromString(if (_stmt.isNull(1)) null else _stmt.getText(1))
          if (_tmpProjectId == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          val _tmpTemperature: Double = _stmt.getDouble(2)
          val _tmpMeasuredValue: Double? = if (_stmt.isNull(3)) null else _stmt.getDouble(3)
          val _tmpManualValue: Double? = if (_stmt.isNull(4)) null else _stmt.getDouble(4)
          val _tmpManualUnit: String? = if (_stmt.isNull(5)) null else _stmt.getText(5)
          // deviceType is stored as an integer and narrowed with toInt.
          val _tmpDeviceType: Int = _stmt.getLong(6).toInt()
          val _tmpCreatedAt: Long = _stmt.getLong(7)
          val _tmpUpdatedAt: Long? = if (_stmt.isNull(8)) null else _stmt.getLong(8)
          val _tmpDeletedAt: Long? = if (_stmt.isNull(9)) null else _stmt.getLong(9)
          val _tmpArchivedAt: Long? = if (_stmt.isNull(10)) null else _stmt.getLong(10)
          val _tmpNotes: String? = if (_stmt.isNull(11)) null else _stmt.getText(11)
          val _tmpLabel: String? = if (_stmt.isNull(12)) null else _stmt.getText(12)
          // Unlike ABVRecording and Recipe, ProjectData takes syncState in its constructor.
          val _tmpSyncState: SyncState = parseSyncState(_stmt.getText(13))
          _tmpRelation.add(ProjectData(_tmpId, _tmpProjectId, _tmpTemperature, _tmpMeasuredValue,
              _tmpManualValue, _tmpManualUnit, _tmpDeviceType, _tmpCreatedAt, _tmpUpdatedAt,
              _tmpDeletedAt, _tmpArchivedAt, _tmpNotes, _tmpLabel, _tmpSyncState))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Rows are keyed by their own id rather than by projectId. Each value comes in as null and is
   * replaced by the matching ProjectData, and ids with no row stay null.
   */
  public fun fetchProjectDataById(_connection: SQLiteConnection, _map: ArrayMap<String, ProjectData?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in chunks
    if (_map.size > 999) {
      // false marks the values as single objects rather than lists, so each part of the split is
      // filled one object per key.
      recursiveFetchArrayMap(_map, false) { fetchProjectDataById(_connection, it) }
      return
    }
    val _stringBuilder: StringBuilder =
        StringBuilder("SELECT `id`,`projectId`,`temperature`,`measuredValue`,`manualValue`,`manualUnit`,`deviceType`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`notes`,`label`,`syncState` FROM `projectData` WHERE `id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    val _sql: String = _stringBuilder.append(")").toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The match column is id here, not projectId.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // containsKey is used instead of a null check because every value starts as null. A row
        // whose id text differs from every key is ignored.
        if (_map.containsKey(_tmpKey)) {
          val _tmpId: UUID? = UuidConverter.uuidFromString(if (_stmt.isNull(0)) null else _stmt.getText(0))
          if (_tmpId == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          val _tmpProjectId: UUID? = UuidConverter.uuidFromString(if (_stmt.isNull(1)) null else _stmt.getText(1))
          if (_tmpProjectId == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          val _tmpTemperature: Double = _stmt.getDouble(2)
          val _tmpMeasuredValue: Double? = if (_stmt.isNull(3)) null else _stmt.getDouble(3)
          val _tmpManualValue: Double? = if (_stmt.isNull(4)) null else _stmt.getDouble(4)
          val _tmpManualUnit: String? = if (_stmt.isNull(5)) null else _stmt.getText(5)
          val _tmpDeviceType: Int = _stmt.getLong(6).toInt()
          val _tmpCreatedAt: Long = _stmt.getLong(7)
          val _tmpUpdatedAt: Long? = if (_stmt.isNull(8)) null else _stmt.getLong(8)
          val _tmpDeletedAt: Long? = if (_stmt.isNull(9)) null else _stmt.getLong(9)
          val _tmpArchivedAt: Long? = if (_stmt.isNull(10)) null else _stmt.getLong(10)
          val _tmpNotes: String? = if (_stmt.isNull(11)) null else _stmt.getText(11)
          val _tmpLabel: String? = if (_stmt.isNull(12)) null else _stmt.getText(12)
          val _tmpSyncState: SyncState = parseSyncState(_stmt.getText(13))
          // put overwrites the null placeholder. The map's key set stays the same, so the keys
          // being iterated for binding are not affected.
          _map.put(_tmpKey, ProjectData(_tmpId, _tmpProjectId, _tmpTemperature, _tmpMeasuredValue,
              _tmpManualValue, _tmpManualUnit, _tmpDeviceType, _tmpCreatedAt, _tmpUpdatedAt,
              _tmpDeletedAt, _tmpArchivedAt, _tmpNotes, _tmpLabel, _tmpSyncState))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * This replaces each null value with the Recipe whose id text matches the key, and keys with no
   * row keep null. The chunking, binding and close steps are the same as in fetchProjectDataById.
   */
  public fun fetchRecipeById(_connection: SQLiteConnection, _map: ArrayMap<String, Recipe?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in chunks
    if (_map.size > 999) {
      // false marks single-object values for the chunked fetch.
      recursiveFetchArrayMap(_map, false) { fetchRecipeById(_connection, it) }
      return
    }
    val _stringBuilder: StringBuilder =
        StringBuilder("SELECT `id`,`name`,`projectCount`,`styleName`,`styleIcon`,`originalGravitySG`,`finalGravitySG`,`abv`,`bitternessIBU`,`colorSRM`,`fermentationDays`,`harvestBrix`,`sugarInHoney`,`potentialAlcohol`,`totalAcid`,`phValue`,`alreNo`,`url`,`notes`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`syncState` FROM `recipe` WHERE `id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    val _sql: String = _stringBuilder.append(")").toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _tmpId: UUID? = UuidConverter.uuidFromString(if (_stmt.isNull(0)) null else _stmt.getText(0))
          if (_tmpId == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          val _tmpName: String = _stmt.getText(1)
          // projectCount is the only nullable integer column here. bitternessIBU and
          // fermentationDays are read as non-null and narrowed with toInt.
          val _tmpProjectCount: Int? = if (_stmt.isNull(2)) null else _stmt.getLong(2).toInt()
          val _tmpStyleName: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
          val _tmpStyleIcon: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
          val _tmpOriginalGravitySG: Double = _stmt.getDouble(5)
          val _tmpFinalGravitySG: Double = _stmt.getDouble(6)
          val _tmpAbv: Double = _stmt.getDouble(7)
          val _tmpBitternessIBU: Int = _stmt.getLong(8).toInt()
          val _tmpColorSRM: Double = _stmt.getDouble(9)
          val _tmpFermentationDays: Int = _stmt.getLong(10).toInt()
          val _tmpHarvestBrix: Double? = if (_stmt.isNull(11)) null else _stmt.getDouble(11)
          val _tmpSugarInHoney: Double? = if (_stmt.isNull(12)) null else _stmt.getDouble(12)
          val _tmpPotentialAlcohol: Double? = if (_stmt.isNull(13)) null else _stmt.getDouble(13)
          val _tmpTotalAcid: Double? = if (_stmt.isNull(14)) null else _stmt.getDouble(14)
          val _tmpPhValue: Double? = if (_stmt.isNull(15)) null else _stmt.getDouble(15)
          val _tmpAlreNo: Double? = if (_stmt.isNull(16)) null else _stmt.getDouble(16)
          val _tmpUrl: String? = if (_stmt.isNull(17)) null else _stmt.getText(17)
          val _tmpNotes: String? = if (_stmt.isNull(18)) null else _stmt.getText(18)
          val _tmpCreatedAt: Long = _stmt.getLong(19)
          // Recipe's updatedAt is read as non-null, whereas the project data and ABV recording
          // fetches read updatedAt as nullable.
          val _tmpUpdatedAt: Long = _stmt.getLong(20)
          val _tmpDeletedAt: Long? = if (_stmt.isNull(21)) null else _stmt.getLong(21)
          val _tmpArchivedAt: Long? = if (_stmt.isNull(22)) null else _stmt.getLong(22)
          val _item: Recipe = Recipe(_tmpId, _tmpName, _tmpProjectCount, _tmpStyleName, _tmpStyleIcon,
              _tmpOriginalGravitySG, _tmpFinalGravitySG, _tmpAbv, _tmpBitternessIBU, _tmpColorSRM,
              _tmpFermentationDays, _tmpHarvestBrix, _tmpSugarInHoney, _tmpPotentialAlcohol,
              _tmpTotalAcid, _tmpPhValue, _tmpAlreNo, _tmpUrl, _tmpNotes, _tmpCreatedAt,
              _tmpUpdatedAt, _tmpDeletedAt, _tmpArchivedAt)
          // syncState is set after construction because Recipe's constructor does not take it.
          _item.syncState = parseSyncState(_stmt.getText(23))
          _map.put(_tmpKey, _item)
        }
      }
    } finally {
      // The statement is closed on every exit path, including the early return when the id column
      // is missing.
      _stmt.close()
    }
  }
}
