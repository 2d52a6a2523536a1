/*
 * Stores RecordingLabel objects in the recordingLabels table and reads them back, using Room
 * adapters and prepared SQLite statements. Writes go through four adapters built once in init, and
 * each one binds the five columns in the same order. Reads prepare a SELECT, look up column
 * indexes by name, step through the rows and rebuild labels. Along the way, defaultType passes
 * through DefaultTypeConverter as a nullable integer, and syncState goes through the private text
 * mapping at the bottom. Suspending calls run through performSuspending, the LiveData variants
 * re-query when recordingLabels is invalidated, and deleteAllCustom blocks until its DELETE
 * finishes.
 */
package com.jalrezo.masterapp.data.db.dao

import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.RecordingLabel.DefaultType
import com.jalrezo.masterapp.data.model.local.SyncState
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import projects.DefaultTypeConverter
import androidx.room.util.performSuspending
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import kotlin.reflect.KClass

/**
 * Allows the underscore-prefixed local names such as _tmpName and _stmt without lint warnings.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class RecordingLabelDaoImpl(
  __db: RoomDatabase,
) : RecordingLabelDao() {
  /**
   * The database that every read, write and live query in this class runs against.
   */
  private val __db: RoomDatabase

  /**
   * Turns DefaultType into the integer stored in the defaultType column and back again. A null
   * integer from it is written and read as SQL NULL.
   */
  private val __recordingLabelDefaultTypeEnumConverter: DefaultTypeConverter =
      DefaultTypeConverter()

  /**
   * Writes with INSERT OR IGNORE, so a row that conflicts with an existing one is skipped without
   * an error.
   */
  private val __insertAdapterOfRecordingLabel: EntityInsertAdapter<RecordingLabel>

  private val __deleteAdapterOfRecordingLabel: EntityDeleteOrUpdateAdapter<RecordingLabel>

  /**
   * Matches rows by apiName and rewrites all five columns. OR ABORT makes a constraint violation
   * throw instead of being skipped.
   */
  private val __updateAdapterOfRecordingLabel: EntityDeleteOrUpdateAdapter<RecordingLabel>

  /**
   * Tries a plain insert first and runs the paired UPDATE when that insert hits a uniqueness
   * conflict.
   */
  private val __upsertAdapterOfRecordingLabel: EntityUpsertAdapter<RecordingLabel>
  init {
    this.__db = __db
    this.__insertAdapterOfRecordingLabel = object : EntityInsertAdapter<RecordingLabel>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `recordingLabels` (`apiName`,`name`,`defaultType`,`deletedAt`,`syncState`) VALUES (?,?,?,?,?)"

      // Parameter slots follow the column list: 1 apiName, 2 name, 3 defaultType, 4 deletedAt, 5
      // syncState. apiName and syncState are bound directly, and the other three become NULL when
      // absent. For example, a label with name null and deletedAt 42 binds NULL to slot 2 and 42
      // to slot 4.
      protected override fun bind(statement: SQLiteStatement, entity: RecordingLabel) {
        statement.bindText(1, entity.apiName)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDefaultType: DefaultType? = entity.defaultType
        val _tmpDefaultType_1: Int? = __recordingLabelDefaultTypeEnumConverter.fromDefaultType(_tmpDefaultType)
        if (_tmpDefaultType_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpDefaultType_1.toLong())
        }
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpDeletedAt)
        }
        // syncState is stored as the lowercase enum name, for example SyncState.modified becomes
        // "modified". The literal 'deleted' and 'synced' filters in the queries below compare
        // against this text.
        statement.bindText(5, __SyncState_enumToString(entity.syncState))
      }
    }
    // The delete and delete(list) calls both route through this adapter.
    this.__deleteAdapterOfRecordingLabel = RecordingLabelDeleteAdapter()
    this.__updateAdapterOfRecordingLabel = object : EntityDeleteOrUpdateAdapter<RecordingLabel>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `recordingLabels` SET `apiName` = ?,`name` = ?,`defaultType` = ?,`deletedAt` = ?,`syncState` = ? WHERE `apiName` = ?"

      // Uses the same slot order as the insert binding, plus slot 6 for the WHERE key.
      protected override fun bind(statement: SQLiteStatement, entity: RecordingLabel) {
        statement.bindText(1, entity.apiName)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDefaultType: DefaultType? = entity.defaultType
        val _tmpDefaultType_1: Int? = __recordingLabelDefaultTypeEnumConverter.fromDefaultType(_tmpDefaultType)
        if (_tmpDefaultType_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpDefaultType_1.toLong())
        }
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpDeletedAt)
        }
        statement.bindText(5, __SyncState_enumToString(entity.syncState))
        // Slot 6 selects the row by the entity's current apiName. Slot 1 writes that same value
        // back, so the key column keeps its value.
        statement.bindText(6, entity.apiName)
      }
    }
    // The insert half has no OR IGNORE, so a conflict raises an error, which the upsert adapter
    // uses to switch to the update half below.
    this.__upsertAdapterOfRecordingLabel = EntityUpsertAdapter<RecordingLabel>(object :
        EntityInsertAdapter<RecordingLabel>() {
      protected override fun createQuery(): String =
          "INSERT INTO `recordingLabels` (`apiName`,`name`,`defaultType`,`deletedAt`,`syncState`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RecordingLabel) {
        statement.bindText(1, entity.apiName)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDefaultType: DefaultType? = entity.defaultType
        val _tmpDefaultType_1: Int? = __recordingLabelDefaultTypeEnumConverter.fromDefaultType(_tmpDefaultType)
        if (_tmpDefaultType_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpDefaultType_1.toLong())
        }
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpDeletedAt)
        }
        statement.bindText(5, __SyncState_enumToString(entity.syncState))
      }
    }, object : EntityDeleteOrUpdateAdapter<RecordingLabel>() {
      protected override fun createQuery(): String =
          "UPDATE `recordingLabels` SET `apiName` = ?,`name` = ?,`defaultType` = ?,`deletedAt` = ?,`syncState` = ? WHERE `apiName` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RecordingLabel) {
        statement.bindText(1, entity.apiName)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDefaultType: DefaultType? = entity.defaultType
        val _tmpDefaultType_1: Int? = __recordingLabelDefaultTypeEnumConverter.fromDefaultType(_tmpDefaultType)
        if (_tmpDefaultType_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpDefaultType_1.toLong())
        }
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpDeletedAt)
        }
        statement.bindText(5, __SyncState_enumToString(entity.syncState))
        statement.bindText(6, entity.apiName)
      }
    })
  }

  /**
   * Runs in a write transaction. A row that conflicts is silently dropped by INSERT OR IGNORE, so
   * the caller gets no signal that nothing was written.
   */
  public override suspend fun insert(entity: RecordingLabel): Unit = performSuspending(__db, false, true, { _connection ->
    __insertAdapterOfRecordingLabel.insert(_connection, entity)
    Unit
  },)

  /**
   * If no row has this apiName, nothing changes and no error is raised, because the count of
   * changed rows from handle is discarded.
   */
  public override suspend fun update(entity: RecordingLabel): Unit = performSuspending(__db, false, true, { _connection ->
    __updateAdapterOfRecordingLabel.handle(_connection, entity)
    Unit
  },)

  /**
   * Inserts a new row or, on a key conflict, overwrites every column of the existing row with this
   * entity's values.
   */
  public override suspend fun upsert(entity: RecordingLabel): Unit = performSuspending(__db, false, true, { _connection ->
    __upsertAdapterOfRecordingLabel.upsert(_connection, entity)
    Unit
  },)

  /**
   * Any result from handle is discarded, so deleting a label that is not stored returns normally.
   */
  public override suspend fun delete(entity: RecordingLabel): Unit = performSuspending(__db, false, true, { _connection ->
    __deleteAdapterOfRecordingLabel.handle(_connection, entity)
    Unit
  },)

  /**
   * All entities are written inside one transaction. An exception from any of them ends the
   * transaction without committing the batch, while ignored conflicts do not.
   */
  public override suspend fun insert(entities: List<RecordingLabel>): Unit = performSuspending(__db, false, true, { _connection ->
    __insertAdapterOfRecordingLabel.insert(_connection, entities)
    Unit
  },)

  public override suspend fun update(entities: List<RecordingLabel>): Unit = performSuspending(__db, false, true, { _connection ->
    __updateAdapterOfRecordingLabel.handleMultiple(_connection, entities)
    Unit
  },)

  /**
   * Each entity independently takes the insert path or the update path, all within one
   * transaction.
   */
  public override suspend fun upsert(entities: List<RecordingLabel>): Unit = performSuspending(__db, false, true, { _connection ->
    __upsertAdapterOfRecordingLabel.upsert(_connection, entities)
    Unit
  },)

  public override suspend fun delete(entities: List<RecordingLabel>): Unit = performSuspending(__db, false, true, { _connection ->
    __deleteAdapterOfRecordingLabel.handleMultiple(_connection, entities)
    Unit
  },)

  /**
   * Compares name exactly. Rows with a NULL name never match "= ?". With no ORDER BY, the row
   * returned when several share a name is whichever SQLite yields first.
   */
  public override suspend fun get(name: String): RecordingLabel? {
    val _sql: String = "SELECT * FROM recordingLabels WHERE name = ?"
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        // Columns are located by name, so the order of columns in SELECT * does not matter. A
        // missing column throws before any row is read.
        val _columnIndexOfApiName: Int = getColumnIndexOrThrow(_stmt, "apiName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDefaultType: Int = getColumnIndexOrThrow(_stmt, "defaultType")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _result: RecordingLabel?
        if (_stmt.step()) {
          val _tmpApiName: String = _stmt.getText(_columnIndexOfApiName)
          // The constructor takes only apiName, and the other four fields are assigned from the
          // row afterwards.
          _result = RecordingLabel(_tmpApiName)
          if (_stmt.isNull(_columnIndexOfName)) {
            _result.name = null
          } else {
            _result.name = _stmt.getText(_columnIndexOfName)
          }
          // The column is read as a Long and narrowed to Int before the converter maps it back to
          // a DefaultType.
          val _tmpDefaultType: Int? = if (_stmt.isNull(_columnIndexOfDefaultType)) null else _stmt.getLong(_columnIndexOfDefaultType).toInt()
          _result.defaultType = __recordingLabelDefaultTypeEnumConverter.toDefaultType(_tmpDefaultType)
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _result.deletedAt = null
          } else {
            _result.deletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          // Text that is not one of the six known state names throws here and fails the whole get
          // call.
          _result.syncState = __SyncState_stringToEnum(_stmt.getText(_columnIndexOfSyncState))
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    },)
  }

  /**
   * Returns the first matching row or null. If the converter yields null, the query compares
   * defaultType = NULL, which matches no row in SQL, so the result is null.
   */
  public override suspend fun getByDefaultType(defaultType: DefaultType): RecordingLabel? {
    val _sql: String = "SELECT * FROM recordingLabels WHERE defaultType = ?"
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmpArgDefaultType: Int? = __recordingLabelDefaultTypeEnumConverter.fromDefaultType(defaultType)
        if (_tmpArgDefaultType == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindLong(1, _tmpArgDefaultType.toLong())
        }
        val _columnIndexOfApiName: Int = getColumnIndexOrThrow(_stmt, "apiName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDefaultType: Int = getColumnIndexOrThrow(_stmt, "defaultType")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _result: RecordingLabel?
        if (_stmt.step()) {
          val _tmpApiName: String = _stmt.getText(_columnIndexOfApiName)
          _result = RecordingLabel(_tmpApiName)
          if (_stmt.isNull(_columnIndexOfName)) {
            _result.name = null
          } else {
            _result.name = _stmt.getText(_columnIndexOfName)
          }
          val _tmpDefaultType: Int? = if (_stmt.isNull(_columnIndexOfDefaultType)) null else _stmt.getLong(_columnIndexOfDefaultType).toInt()
          _result.defaultType = __recordingLabelDefaultTypeEnumConverter.toDefaultType(_tmpDefaultType)
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _result.deletedAt = null
          } else {
            _result.deletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          _result.syncState = __SyncState_stringToEnum(_stmt.getText(_columnIndexOfSyncState))
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    },)
  }

  public override suspend fun getAll(): List<RecordingLabel> {
    // Excludes only rows whose state is 'deleted', so archived rows are still returned. Sort
    // order: name IS NULL gives 1 for unnamed rows, and DESC puts them first. Then defaultType
    // ascending, where NULL sorts first in SQLite, then name. Example: (null name, type 2), ("b",
    // type 1) and ("a", no type) come out as the unnamed row, then "a", then "b".
    val _sql: String = "SELECT * FROM recordingLabels WHERE syncState != 'deleted' ORDER BY name IS NULL DESC, defaultType ASC, name ASC"
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfApiName: Int = getColumnIndexOrThrow(_stmt, "apiName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDefaultType: Int = getColumnIndexOrThrow(_stmt, "defaultType")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _result: MutableList<RecordingLabel> = mutableListOf()
        // Maps every remaining row. An empty table or a filter that matches nothing gives an empty
        // list.
        while (_stmt.step()) {
          val _tmpApiName: String = _stmt.getText(_columnIndexOfApiName)
          val _item: RecordingLabel = RecordingLabel(_tmpApiName)
          if (_stmt.isNull(_columnIndexOfName)) {
            _item.name = null
          } else {
            _item.name = _stmt.getText(_columnIndexOfName)
          }
          val _tmpDefaultType: Int? = if (_stmt.isNull(_columnIndexOfDefaultType)) null else _stmt.getLong(_columnIndexOfDefaultType).toInt()
          _item.defaultType = __recordingLabelDefaultTypeEnumConverter.toDefaultType(_tmpDefaultType)
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _item.deletedAt = null
          } else {
            _item.deletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          _item.syncState = __SyncState_stringToEnum(_stmt.getText(_columnIndexOfSyncState))
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    },)
  }

  /**
   * Same query and ordering as getAll, wrapped in LiveData. The block is re-run when the
   * recordingLabels table is reported changed, and false means it does not run inside a
   * transaction.
   */
  public override fun getAllLive(): LiveData<List<RecordingLabel>> {
    val _sql: String = "SELECT * FROM recordingLabels WHERE syncState != 'deleted' ORDER BY name IS NULL DESC, defaultType ASC, name ASC"
    val _tableNames: Array<String> = arrayOf("recordingLabels")
    // Only the recordingLabels table is watched, so changes to other tables never trigger a
    // refresh.
    return __db.invalidationTracker.createLiveData(_tableNames, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfApiName: Int = getColumnIndexOrThrow(_stmt, "apiName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDefaultType: Int = getColumnIndexOrThrow(_stmt, "defaultType")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _result: MutableList<RecordingLabel> = mutableListOf()
        while (_stmt.step()) {
          val _tmpApiName: String = _stmt.getText(_columnIndexOfApiName)
          val _item: RecordingLabel = RecordingLabel(_tmpApiName)
          if (_stmt.isNull(_columnIndexOfName)) {
            _item.name = null
          } else {
            _item.name = _stmt.getText(_columnIndexOfName)
          }
          val _tmpDefaultType: Int? = if (_stmt.isNull(_columnIndexOfDefaultType)) null else _stmt.getLong(_columnIndexOfDefaultType).toInt()
          _item.defaultType = __recordingLabelDefaultTypeEnumConverter.toDefaultType(_tmpDefaultType)
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _item.deletedAt = null
          } else {
            _item.deletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          _item.syncState = __SyncState_stringToEnum(_stmt.getText(_columnIndexOfSyncState))
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Emits null whenever no row has this default type, and emits again after writes to
   * recordingLabels.
   */
  public override fun getByDefaultTypeLive(defaultType: DefaultType): LiveData<RecordingLabel?> {
    val _sql: String = "SELECT * FROM recordingLabels WHERE defaultType = ?"
    val _tableNames: Array<String> = arrayOf("recordingLabels")
    return __db.invalidationTracker.createLiveData(_tableNames, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmpArgDefaultType: Int? = __recordingLabelDefaultTypeEnumConverter.fromDefaultType(defaultType)
        if (_tmpArgDefaultType == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindLong(1, _tmpArgDefaultType.toLong())
        }
        val _columnIndexOfApiName: Int = getColumnIndexOrThrow(_stmt, "apiName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDefaultType: Int = getColumnIndexOrThrow(_stmt, "defaultType")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _result: RecordingLabel?
        if (_stmt.step()) {
          val _tmpApiName: String = _stmt.getText(_columnIndexOfApiName)
          _result = RecordingLabel(_tmpApiName)
          if (_stmt.isNull(_columnIndexOfName)) {
            _result.name = null
          } else {
            _result.name = _stmt.getText(_columnIndexOfName)
          }
          val _tmpDefaultType: Int? = if (_stmt.isNull(_columnIndexOfDefaultType)) null else _stmt.getLong(_columnIndexOfDefaultType).toInt()
          _result.defaultType = __recordingLabelDefaultTypeEnumConverter.toDefaultType(_tmpDefaultType)
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _result.deletedAt = null
          } else {
            _result.deletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          _result.syncState = __SyncState_stringToEnum(_stmt.getText(_columnIndexOfSyncState))
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  // Custom (non-default) labels that still need to be pushed.
  public override suspend fun getSyncable(): List<RecordingLabel> {
    // A default label never appears here, whatever its state. Rows marked 'deleted' are included,
    // unlike in getAll, so pending removals also reach the push.
    val _sql: String = "SELECT * FROM recordingLabels WHERE defaultType IS NULL AND syncState != 'synced'"
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfApiName: Int = getColumnIndexOrThrow(_stmt, "apiName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDefaultType: Int = getColumnIndexOrThrow(_stmt, "defaultType")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _result: MutableList<RecordingLabel> = mutableListOf()
        while (_stmt.step()) {
          val _tmpApiName: String = _stmt.getText(_columnIndexOfApiName)
          val _item: RecordingLabel = RecordingLabel(_tmpApiName)
          if (_stmt.isNull(_columnIndexOfName)) {
            _item.name = null
          } else {
            _item.name = _stmt.getText(_columnIndexOfName)
          }
          val _tmpDefaultType: Int? = if (_stmt.isNull(_columnIndexOfDefaultType)) null else _stmt.getLong(_columnIndexOfDefaultType).toInt()
          _item.defaultType = __recordingLabelDefaultTypeEnumConverter.toDefaultType(_tmpDefaultType)
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _item.deletedAt = null
          } else {
            _item.deletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          _item.syncState = __SyncState_stringToEnum(_stmt.getText(_columnIndexOfSyncState))
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    },)
  }

  // Removes every custom label, i.e. all rows without a default type.
  public override fun deleteAllCustom() {
    // This is a hard delete of rows, not a change of syncState. Rows already marked 'deleted' but
    // still custom are removed as well.
    val _sql: String = "DELETE FROM recordingLabels WHERE defaultType IS NULL"
    // Runs synchronously in a write transaction and returns only once the DELETE has completed.
    // Live queries on recordingLabels are then invalidated like any other write.
    performBlocking(__db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step executes the DELETE. There are no result rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    },)
  }

  /**
   * The when has no else branch, so adding a SyncState value stops compilation here until its text
   * form is added.
   */
  private fun __SyncState_enumToString(_value: SyncState): String {
    val _result: String = when (_value) {
      SyncState.created -> "created"
      SyncState.modified -> "modified"
      SyncState.synced -> "synced"
      SyncState.archived -> "archived"
      SyncState.recovered -> "recovered"
      SyncState.deleted -> "deleted"
    }
    return _result
  }

  /**
   * Matching is case-sensitive, so "Synced" is rejected. The IllegalArgumentException propagates
   * out of whichever read is mapping the row.
   */
  private fun __SyncState_stringToEnum(_value: String): SyncState {
    val _result: SyncState = when (_value) {
      "created" -> SyncState.created
      "modified" -> SyncState.modified
      "synced" -> SyncState.synced
      "archived" -> SyncState.archived
      "recovered" -> SyncState.recovered
      "deleted" -> SyncState.deleted
      else -> throw IllegalArgumentException("""Can't convert value to enum, unknown value: ${_value}""")
    }
    return _result
  }

  public companion object {
    /**
     * Reports no converter classes that must be supplied from outside, since the
     * DefaultTypeConverter used here is created by each instance itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /** deleteAllCustom's statement on a given connection (StyleDaoTransaction 13). */
    public fun deleteUntyped(_connection: SQLiteConnection) {
      // Runs on the connection the caller passes in, without opening a transaction or going
      // through __db, so the caller decides the transactional scope. The SQL repeats
      // deleteAllCustom's, and the two must be changed together to stay consistent.
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM recordingLabels WHERE defaultType IS NULL")
      try {
        // Executes the DELETE in a single step. The finally block closes the statement even if the
        // step fails.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
