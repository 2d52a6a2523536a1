/*
 * Stores and reads RecordingCustomValue rows in the recordingCustomValues table through a
 * RoomDatabase. The four statement adapters built in the constructor carry the write path. Each
 * binds the same five columns in the same order, converting defaultType through the shared
 * converter and syncState through syncStateToString. Reads prepare a SELECT, look up column
 * indexes by name, create each object from apiName and then set the remaining fields, with
 * syncStateFromString undoing the write mapping. Writes run in a writable transaction, suspending
 * reads run read-only without one, and getAllLive re-runs its query whenever the table is
 * invalidated.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.SyncState
import projects.RecordingCustomValueDefaultTypeConverter
import com.jalrezo.masterapp.data.model.local.RecordingCustomValue
import kotlin.reflect.KClass

/**
 * apiName is the column every statement relies on: it is bound as non-null text, and both UPDATE
 * statements use it as the row key in their WHERE clause.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class RecordingCustomValueDaoImpl(
  __db: RoomDatabase,
) : RecordingCustomValueDao() {
  /**
   * The connection source for every method; all reads and writes go through performSuspending,
   * performBlocking or its invalidationTracker.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance is shared by all four adapters and all readers; it maps defaultType to
   * and from a nullable Int, and a null Int is stored as SQL NULL.
   */
  private val __recordingCustomValueDefaultTypeConverter: RecordingCustomValueDefaultTypeConverter =
      RecordingCustomValueDefaultTypeConverter()

  /**
   * Skips a row whose insert would break a constraint, such as a second row with an apiName
   * already present, instead of failing, so insert never overwrites existing data.
   */
  private val __insertAdapter: EntityInsertAdapter<RecordingCustomValue>

  private val __deleteAdapter: EntityDeleteOrUpdateAdapter<RecordingCustomValue>

  /**
   * Rewrites every column of the row matched by apiName; an entity with no matching row changes
   * nothing and raises no error.
   */
  private val __updateAdapter: EntityDeleteOrUpdateAdapter<RecordingCustomValue>

  /**
   * Backs both upsert overloads by pairing a plain insert with an update of the same row.
   */
  private val __upsertAdapter: EntityUpsertAdapter<RecordingCustomValue>

  init {
    this.__db = __db
    this.__insertAdapter = object : EntityInsertAdapter<RecordingCustomValue>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `recordingCustomValues` (`apiName`,`name`,`defaultType`,`deletedAt`,`syncState`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RecordingCustomValue) {
        // Parameter indexes follow the query's column list: 1 apiName, 2 name, 3 defaultType, 4
        // deletedAt, 5 syncState. Changing the column list means changing every bind call in all
        // four adapters to match.
        statement.bindText(1, entity.apiName)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDefaultType: RecordingCustomValueDefaultType? = entity.defaultType
        // When the converter yields null the column is written as NULL, and rows with NULL here
        // are the ones getSyncable and deleteAllCustom match.
        val _tmp: Int? = __recordingCustomValueDefaultTypeConverter.fromDefaultType(_tmpDefaultType)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp.toLong())
        }
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpDeletedAt)
        }
        // Stores the enum as its text name, for example SyncState.modified becomes "modified"; the
        // string filters in getAll, getAllLive and getSyncable compare against these exact texts.
        statement.bindText(5, syncStateToString(entity.syncState))
      }
    }
    this.__deleteAdapter = RecordingCustomValueDeleteAdapter() 
    this.__updateAdapter = object : EntityDeleteOrUpdateAdapter<RecordingCustomValue>() {
      // OR ABORT makes a constraint error undo this statement and throw; the exception leaves the
      // enclosing transaction of update, so that transaction is not committed.
      protected override fun createQuery(): String = "UPDATE OR ABORT `recordingCustomValues` SET `apiName` = ?,`name` = ?,`defaultType` = ?,`deletedAt` = ?,`syncState` = ? WHERE `apiName` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RecordingCustomValue) {
        statement.bindText(1, entity.apiName)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDefaultType: RecordingCustomValueDefaultType? = entity.defaultType
        val _tmp: Int? = __recordingCustomValueDefaultTypeConverter.fromDefaultType(_tmpDefaultType)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp.toLong())
        }
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpDeletedAt)
        }
        statement.bindText(5, syncStateToString(entity.syncState))
        // Index 6 fills the WHERE clause with the same apiName written at index 1, so an update
        // can never change a row's apiName.
        statement.bindText(6, entity.apiName)
      }
    }
    // The upsert adapter first runs the plain INSERT and, if that fails on a unique or primary key
    // conflict, runs the UPDATE for the same entity instead.
    this.__upsertAdapter = EntityUpsertAdapter(object :
        EntityInsertAdapter<RecordingCustomValue>() {
      // No OR IGNORE here: the insert has to fail on a conflict so the adapter can switch to the
      // update below.
      protected override fun createQuery(): String = "INSERT INTO `recordingCustomValues` (`apiName`,`name`,`defaultType`,`deletedAt`,`syncState`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RecordingCustomValue) {
        statement.bindText(1, entity.apiName)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDefaultType: RecordingCustomValueDefaultType? = entity.defaultType
        val _tmp: Int? = __recordingCustomValueDefaultTypeConverter.fromDefaultType(_tmpDefaultType)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp.toLong())
        }
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpDeletedAt)
        }
        statement.bindText(5, syncStateToString(entity.syncState))
      }
    }, object : EntityDeleteOrUpdateAdapter<RecordingCustomValue>() {
      // Same bindings as __updateAdapter; index 6 again selects the row by apiName.
      protected override fun createQuery(): String = "UPDATE `recordingCustomValues` SET `apiName` = ?,`name` = ?,`defaultType` = ?,`deletedAt` = ?,`syncState` = ? WHERE `apiName` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RecordingCustomValue) {
        statement.bindText(1, entity.apiName)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDefaultType: RecordingCustomValueDefaultType? = entity.defaultType
        val _tmp: Int? = __recordingCustomValueDefaultTypeConverter.fromDefaultType(_tmpDefaultType)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp.toLong())
        }
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpDeletedAt)
        }
        statement.bindText(5, syncStateToString(entity.syncState))
        statement.bindText(6, entity.apiName)
      }
    })
  }

  /**
   * The flags request a writable connection inside a transaction; a conflicting row is skipped
   * silently by the OR IGNORE query.
   */
  override suspend fun insert(entity: RecordingCustomValue) {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      override fun invoke(p1: SQLiteConnection) {
        __insertAdapter.insert(p1, entity)
      }
    })
  }

  /**
   * All items are inserted within one transaction, so a thrown exception undoes the whole list,
   * while items that only conflict are skipped and the rest still commit. An empty list writes
   * nothing.
   */
  override suspend fun insert(list: List<RecordingCustomValue>) {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      override fun invoke(p1: SQLiteConnection) {
        __insertAdapter.insert(p1, list)
      }
    })
  }

  /**
   * Inserts a new row, or overwrites every column of the row that has the same apiName.
   */
  override suspend fun upsert(entity: RecordingCustomValue) {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      override fun invoke(p1: SQLiteConnection) {
        __upsertAdapter.upsert(p1, entity)
      }
    })
  }

  override suspend fun upsert(list: List<RecordingCustomValue>) {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      override fun invoke(p1: SQLiteConnection) {
        __upsertAdapter.upsert(p1, list)
      }
    })
  }

  override suspend fun delete(entity: RecordingCustomValue) {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      override fun invoke(p1: SQLiteConnection) {
        __deleteAdapter.handle(p1, entity)
      }
    })
  }

  /**
   * handleMultiple runs the delete statement once per item, all inside the single transaction
   * opened here.
   */
  override suspend fun delete(list: List<RecordingCustomValue>) {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      override fun invoke(p1: SQLiteConnection) {
        __deleteAdapter.handleMultiple(p1, list)
      }
    })
  }

  override suspend fun update(entity: RecordingCustomValue) {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      override fun invoke(p1: SQLiteConnection) {
        __updateAdapter.handle(p1, entity)
      }
    })
  }

  /**
   * Each item is updated by apiName in one shared transaction; items without a matching row are
   * passed over silently.
   */
  override suspend fun update(list: List<RecordingCustomValue>) {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      override fun invoke(p1: SQLiteConnection) {
        __updateAdapter.handleMultiple(p1, list)
      }
    })
  }

  /**
   * Read-only and outside a transaction; returns the row with this apiName or null when there is
   * none. No syncState filter applies, so a row in state deleted is returned too.
   */
  override suspend fun get(apiName: String): RecordingCustomValue? = performSuspending(__db, true,
      false, object : Function1<SQLiteConnection, RecordingCustomValue?> {
    override fun invoke(p1: SQLiteConnection): RecordingCustomValue? {
      val _sql: String = "SELECT * FROM recordingCustomValues WHERE apiName = ?"
      val _stmt: SQLiteStatement = p1.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, apiName)
        // Each lookup throws if the column is absent from the result, so a table missing any of
        // these five columns fails here before any row is read.
        val _columnIndexOfApiName: Int = getColumnIndexOrThrow(_stmt, "apiName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDefaultType: Int = getColumnIndexOrThrow(_stmt, "defaultType")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _result: RecordingCustomValue?
        if (_stmt.step()) {
          val _tmpApiName: String
          _tmpApiName = _stmt.getText(_columnIndexOfApiName)
          // The object is created from apiName only. The other columns are then set on it one at a
          // time, so their fields must be mutable on RecordingCustomValue.
          _result = RecordingCustomValue(apiName = _tmpApiName)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          _result.name = _tmpName
          val _tmpDefaultType: Int?
          if (_stmt.isNull(_columnIndexOfDefaultType)) {
            _tmpDefaultType = null
          } else {
            // The column is read as Long and narrowed to Int before the converter sees it.
            _tmpDefaultType = _stmt.getLong(_columnIndexOfDefaultType).toInt()
          }
          val _tmp_1: RecordingCustomValueDefaultType? =
              __recordingCustomValueDefaultTypeConverter.toDefaultType(_tmpDefaultType)
          _result.defaultType = _tmp_1
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          _result.deletedAt = _tmpDeletedAt
          val _tmpSyncState: SyncState
          // syncState is read as text; a value outside the six names known to syncStateFromString
          // throws IllegalArgumentException and aborts the whole read.
          _tmpSyncState = syncStateFromString(value = _stmt.getText(_columnIndexOfSyncState))
          _result.syncState = _tmpSyncState
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
  )

  override suspend fun getAll(): List<RecordingCustomValue> {
    // Rows with syncState 'deleted' are left out, while every other state, archived included, is
    // returned; an empty table gives an empty list.
    val _sql: String = "SELECT * FROM recordingCustomValues WHERE syncState != 'deleted'"
    return performSuspending(__db, true, false, object : Function1<SQLiteConnection, List<RecordingCustomValue>> {
      override fun invoke(p1: SQLiteConnection): List<RecordingCustomValue> {
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          val _columnIndexOfApiName: Int = getColumnIndexOrThrow(_stmt, "apiName")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfDefaultType: Int = getColumnIndexOrThrow(_stmt, "defaultType")
          val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
          val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
          val _result: MutableList<RecordingCustomValue> = ArrayList<RecordingCustomValue>()
          // Rows are mapped in the order SQLite returns them; the query has no ORDER BY, so
          // callers cannot rely on any ordering.
          while (_stmt.step()) {
            val _item: RecordingCustomValue
            val _tmpApiName: String
            _tmpApiName = _stmt.getText(_columnIndexOfApiName)
            _item = RecordingCustomValue(apiName = _tmpApiName)
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
            _item.name = _tmpName
            val _tmpDefaultType: Int?
            if (_stmt.isNull(_columnIndexOfDefaultType)) {
              _tmpDefaultType = null
            } else {
              _tmpDefaultType = _stmt.getLong(_columnIndexOfDefaultType).toInt()
            }
            val _tmp: RecordingCustomValueDefaultType? =
                __recordingCustomValueDefaultTypeConverter.toDefaultType(_tmpDefaultType)
            _item.defaultType = _tmp
            val _tmpDeletedAt: Long?
            if (_stmt.isNull(_columnIndexOfDeletedAt)) {
              _tmpDeletedAt = null
            } else {
              _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
            }
            _item.deletedAt = _tmpDeletedAt
            val _tmpSyncState: SyncState
            _tmpSyncState = syncStateFromString(value = _stmt.getText(_columnIndexOfSyncState))
            _item.syncState = _tmpSyncState
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    }
    )
  }

  override fun getAllLive(): LiveData<List<RecordingCustomValue>> {
    val _sql: String = "SELECT * FROM recordingCustomValues WHERE syncState != 'deleted'"
    // Watches only the recordingCustomValues table: a write to it invalidates the LiveData, which
    // re-runs this block while observed and emits a fresh list. The false flag runs the query
    // without a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("recordingCustomValues"),
        false, object : Function1<SQLiteConnection, List<RecordingCustomValue>> {
      override fun invoke(p1: SQLiteConnection): List<RecordingCustomValue> {
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          val _columnIndexOfApiName: Int = getColumnIndexOrThrow(_stmt, "apiName")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfDefaultType: Int = getColumnIndexOrThrow(_stmt, "defaultType")
          val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
          val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
          val _result: MutableList<RecordingCustomValue> = ArrayList<RecordingCustomValue>()
          while (_stmt.step()) {
            val _item: RecordingCustomValue
            val _tmpApiName: String
            _tmpApiName = _stmt.getText(_columnIndexOfApiName)
            _item = RecordingCustomValue(apiName = _tmpApiName)
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
            _item.name = _tmpName
            val _tmpDefaultType: Int?
            if (_stmt.isNull(_columnIndexOfDefaultType)) {
              _tmpDefaultType = null
            } else {
              _tmpDefaultType = _stmt.getLong(_columnIndexOfDefaultType).toInt()
            }
            val _tmp: RecordingCustomValueDefaultType? =
                __recordingCustomValueDefaultTypeConverter.toDefaultType(_tmpDefaultType)
            _item.defaultType = _tmp
            val _tmpDeletedAt: Long?
            if (_stmt.isNull(_columnIndexOfDeletedAt)) {
              _tmpDeletedAt = null
            } else {
              _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
            }
            _item.deletedAt = _tmpDeletedAt
            val _tmpSyncState: SyncState
            _tmpSyncState = syncStateFromString(value = _stmt.getText(_columnIndexOfSyncState))
            _item.syncState = _tmpSyncState
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  override suspend fun getSyncable(): List<RecordingCustomValue> {
    // Picks rows with a NULL defaultType whose syncState is anything but 'synced', so unlike
    // getAll it also returns rows in state 'deleted'. For example, a row with NULL defaultType and
    // syncState 'modified' is returned; once it is written back as 'synced' it no longer is.
    val _sql: String = "SELECT * FROM recordingCustomValues WHERE defaultType IS NULL AND syncState != 'synced'"
    return performSuspending(__db, true, false, object : Function1<SQLiteConnection, List<RecordingCustomValue>> {
      override fun invoke(p1: SQLiteConnection): List<RecordingCustomValue> {
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          val _columnIndexOfApiName: Int = getColumnIndexOrThrow(_stmt, "apiName")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfDefaultType: Int = getColumnIndexOrThrow(_stmt, "defaultType")
          val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
          val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
          val _result: MutableList<RecordingCustomValue> = ArrayList<RecordingCustomValue>()
          while (_stmt.step()) {
            val _item: RecordingCustomValue
            val _tmpApiName: String
            _tmpApiName = _stmt.getText(_columnIndexOfApiName)
            _item = RecordingCustomValue(apiName = _tmpApiName)
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
            _item.name = _tmpName
            val _tmpDefaultType: Int?
            if (_stmt.isNull(_columnIndexOfDefaultType)) {
              _tmpDefaultType = null
            } else {
              _tmpDefaultType = _stmt.getLong(_columnIndexOfDefaultType).toInt()
            }
            val _tmp: RecordingCustomValueDefaultType? =
                __recordingCustomValueDefaultTypeConverter.toDefaultType(_tmpDefaultType)
            _item.defaultType = _tmp
            val _tmpDeletedAt: Long?
            if (_stmt.isNull(_columnIndexOfDeletedAt)) {
              _tmpDeletedAt = null
            } else {
              _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
            }
            _item.deletedAt = _tmpDeletedAt
            val _tmpSyncState: SyncState
            _tmpSyncState = syncStateFromString(value = _stmt.getText(_columnIndexOfSyncState))
            _item.syncState = _tmpSyncState
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    }
    )
  }

  /**
   * Not suspending: performBlocking holds the calling thread until the DELETE finishes inside a
   * writable transaction. Every row with a NULL defaultType is removed whatever its syncState;
   * rows with a defaultType stay.
   */
  override fun deleteAllCustom() {
    val _sql: String = "DELETE FROM recordingCustomValues WHERE defaultType IS NULL"
    return performBlocking(__db, false, true, object :
        Function1<SQLiteConnection, Unit> {
      override fun invoke(p1: SQLiteConnection) {
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          // A DELETE yields no result rows, so a single step() executes it completely.
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * The when has no else branch, so adding a SyncState constant stops compilation here until a
   * text is chosen; syncStateFromString must then accept the same text or reads of such rows will
   * throw.
   */
  private fun syncStateToString(state: SyncState): String {
    val _tmp: String
    _tmp = when(state) {
      SyncState.created -> "created"
      SyncState.modified -> "modified"
      SyncState.synced -> "synced"
      SyncState.deleted -> "deleted"
      SyncState.archived -> "archived"
      SyncState.recovered -> "recovered"
    }
    return _tmp
  }

  /**
   * The match is exact and case-sensitive: "Synced" or " synced" falls into the else branch and
   * throws.
   */
  private fun syncStateFromString(`value`: String): SyncState {
    val _tmp: SyncState
    when(`value`) {
      "created" -> _tmp = SyncState.created
      "modified" -> _tmp = SyncState.modified
      "synced" -> _tmp = SyncState.synced
      "deleted" -> _tmp = SyncState.deleted
      "archived" -> _tmp = SyncState.archived
      "recovered" -> _tmp = SyncState.recovered
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
    return _tmp
  }

  public companion object {
    /**
     * Reports no converters that have to be provided from outside; the defaultType converter is
     * instead created directly in the field of each DAO instance.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /** deleteAllCustom's statement on a given connection (StyleDaoTransaction 12). */
    public fun deleteAllCustomAction(_connection: SQLiteConnection) {
      // Opens no transaction of its own, so it runs inside whatever transaction the caller holds
      // on _connection; its SQL must stay identical to the string in deleteAllCustom.
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM recordingCustomValues WHERE defaultType IS NULL")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
