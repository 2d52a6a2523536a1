/*
 * Maps RecordingAdditionalValue objects to rows of the recordingAdditionalValues table and back,
 * using Room's RoomDatabase and SQLite statements. The init block builds four statement adapters
 * once. Each write method, for one entity or a list, hands its input to one of those adapters
 * inside performSuspending, which opens a writable connection in a transaction. Both UUID columns
 * pass through one shared UuidConverter: fromUuid turns a UUID into bound text, and toUuid turns
 * stored text back into a UUID, with a null result raising an error. The three read methods share
 * the same row-decoding loop, and getAllLive reruns it whenever the table is invalidated.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.brewing.project.RecordingAdditionalValue
import java.util.UUID
import kotlin.reflect.KClass
import projects.UuidConverter

/**
 * Implements RecordingAdditionalValueDao on top of the database passed to the constructor, which
 * is kept in __db and used by every query method and by the live query's invalidation tracker.
 */
@Suppress("unused", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class RecordingAdditionalValueDaoImpl(
  __db: RoomDatabase,
) : RecordingAdditionalValueDao() {
  private val __db: RoomDatabase

  /**
   * One converter instance serves every adapter and query, so id and recordingId are written and
   * read in the same text form; a stored value that toUuid maps to null makes every read method
   * below throw.
   */
  private val __uUIDConverter: UuidConverter = UuidConverter()

  /**
   * Used by both insert overloads; INSERT OR IGNORE means a row whose id already exists is skipped
   * silently, the stored row is left unchanged and nothing is thrown.
   */
  private val __insertAdapterOfRecordingAdditionalValue: EntityInsertAdapter<RecordingAdditionalValue>

  /**
   * Used by both delete overloads; it matches on id only, so the other fields of the passed entity
   * play no part in which row is removed.
   */
  private val __deleteAdapterOfRecordingAdditionalValue: EntityDeleteOrUpdateAdapter<RecordingAdditionalValue>

  /**
   * Used by both update overloads; OR ABORT makes a constraint failure throw, and the enclosing
   * transaction then rolls back. An id that matches no row changes nothing and does not throw.
   */
  private val __updateAdapterOfRecordingAdditionalValue:
      EntityDeleteOrUpdateAdapter<RecordingAdditionalValue>

  /**
   * Used by upsert: EntityUpsertAdapter first runs the plain INSERT below and, if that fails on a
   * unique-key conflict, runs the UPDATE instead, so a new id is inserted and an existing id has
   * its other columns overwritten.
   */
  private val __upsertAdapterOfRecordingAdditionalValue:
      EntityUpsertAdapter<RecordingAdditionalValue>

  /**
   * All four adapters are assigned here before any DAO method can run; their bind functions read
   * __uUIDConverter, which is already set by its field initialiser above.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfRecordingAdditionalValue =
        object : EntityInsertAdapter<RecordingAdditionalValue>() {
          protected override fun createQuery(): String = "INSERT OR IGNORE INTO `recordingAdditionalValues` (`id`,`typeIdentifier`,`value`,`recordingId`) VALUES (?,?,?,?)"

          // Binds by 1-based position matching the column list: 1 id, 2 typeIdentifier, 3 value, 4
          // recordingId. If fromUuid yields null for either UUID, NULL is bound in place of text.
          protected override fun bind(statement: SQLiteStatement, entity: RecordingAdditionalValue) {
            val _tmpId: String? = __uUIDConverter.fromUuid(entity.id)
            if (_tmpId == null) {
              statement.bindNull(1)
            } else {
              statement.bindText(1, _tmpId)
            }
            statement.bindText(2, entity.typeIdentifier)
            statement.bindDouble(3, entity.value)
            val _tmpRecordingId: String? = __uUIDConverter.fromUuid(entity.recordingId)
            if (_tmpRecordingId == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpRecordingId)
            }
          }
        }
    this.__deleteAdapterOfRecordingAdditionalValue =
        object : EntityDeleteOrUpdateAdapter<RecordingAdditionalValue>() {
          protected override fun createQuery(): String = "DELETE FROM `recordingAdditionalValues` WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: RecordingAdditionalValue) {
            val _tmpId: String? = __uUIDConverter.fromUuid(entity.id)
            if (_tmpId == null) {
              statement.bindNull(1)
            } else {
              statement.bindText(1, _tmpId)
            }
          }
        }
    this.__updateAdapterOfRecordingAdditionalValue =
        object : EntityDeleteOrUpdateAdapter<RecordingAdditionalValue>() {
          protected override fun createQuery(): String = "UPDATE OR ABORT `recordingAdditionalValues` SET `id` = ?,`typeIdentifier` = ?,`value` = ?,`recordingId` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: RecordingAdditionalValue) {
            val _tmpId: String? = __uUIDConverter.fromUuid(entity.id)
            if (_tmpId == null) {
              statement.bindNull(1)
            } else {
              statement.bindText(1, _tmpId)
            }
            statement.bindText(2, entity.typeIdentifier)
            statement.bindDouble(3, entity.value)
            val _tmpRecordingId: String? = __uUIDConverter.fromUuid(entity.recordingId)
            if (_tmpRecordingId == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpRecordingId)
            }
            // The id is bound a second time, for the WHERE clause. Because the same value fills
            // SET and WHERE, for id X the statement becomes SET id = X … WHERE id = X, so update
            // finds a row by its current id and cannot give it a new one.
            val _tmpId_1: String? = __uUIDConverter.fromUuid(entity.id)
            if (_tmpId_1 == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpId_1)
            }
          }
        }
    // The first object supplies the insert attempt and the second the fallback update; both bind
    // positions 1 to 4 the same way as the other adapters.
    this.__upsertAdapterOfRecordingAdditionalValue = EntityUpsertAdapter(object :
        EntityInsertAdapter<RecordingAdditionalValue>() {
      protected override fun createQuery(): String = "INSERT INTO `recordingAdditionalValues` (`id`,`typeIdentifier`,`value`,`recordingId`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RecordingAdditionalValue) {
        val _tmpId: String? = __uUIDConverter.fromUuid(entity.id)
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        statement.bindText(2, entity.typeIdentifier)
        statement.bindDouble(3, entity.value)
        val _tmpRecordingId: String? = __uUIDConverter.fromUuid(entity.recordingId)
        if (_tmpRecordingId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpRecordingId)
        }
      }
    },
        object : EntityDeleteOrUpdateAdapter<RecordingAdditionalValue>() {
      // This UPDATE has no OR ABORT clause, but SQLite's default conflict handling is ABORT, so it
      // behaves like the standalone update adapter.
      protected override fun createQuery(): String = "UPDATE `recordingAdditionalValues` SET `id` = ?,`typeIdentifier` = ?,`value` = ?,`recordingId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RecordingAdditionalValue) {
        val _tmpId: String? = __uUIDConverter.fromUuid(entity.id)
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        statement.bindText(2, entity.typeIdentifier)
        statement.bindDouble(3, entity.value)
        val _tmpRecordingId: String? = __uUIDConverter.fromUuid(entity.recordingId)
        if (_tmpRecordingId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpRecordingId)
        }
        val _tmpId_1: String? = __uUIDConverter.fromUuid(entity.id)
        if (_tmpId_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpId_1)
        }
      }
    })
  }

  /**
   * The arguments false, true request a writable connection and a transaction; every write method
   * in this class uses the same pair.
   */
  public override suspend fun upsert(entity: RecordingAdditionalValue): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfRecordingAdditionalValue.upsert(_connection, entity)
  }

  public override suspend fun delete(entity: RecordingAdditionalValue): Unit = performSuspending(__db,
      false, true) { _connection ->
    __deleteAdapterOfRecordingAdditionalValue.handle(_connection, entity)
  }

  public override suspend fun update(entity: RecordingAdditionalValue): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfRecordingAdditionalValue.handle(_connection, entity)
  }

  public override suspend fun insert(entity: RecordingAdditionalValue): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfRecordingAdditionalValue.insert(_connection, entity)
  }

  /**
   * A list overload runs all of its rows in one transaction, so an exception on any row rolls back
   * the whole list.
   */
  public override suspend fun upsert(list: List<RecordingAdditionalValue>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfRecordingAdditionalValue.upsert(_connection, list)
  }

  public override suspend fun delete(list: List<RecordingAdditionalValue>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfRecordingAdditionalValue.handleMultiple(_connection, list)
  }

  public override suspend fun update(list: List<RecordingAdditionalValue>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfRecordingAdditionalValue.handleMultiple(_connection, list)
  }

  public override suspend fun insert(list: List<RecordingAdditionalValue>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRecordingAdditionalValue.insert(_connection, list)
  }

  /**
   * Removes every row whose typeIdentifier equals the argument exactly. A single step() executes
   * the DELETE and the affected-row count is never read, so matching nothing is not an error.
   */
  public override suspend fun deleteByType(typeIdentifier: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM recordingAdditionalValues WHERE typeIdentifier = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, typeIdentifier)
      _stmt.step()
    } finally {
      // Closing in finally releases the prepared statement even when binding or stepping throws.
      _stmt.close()
    }
  }

  /**
   * The arguments true, false request a read-only connection without a transaction. Each step()
   * advances one row until it returns false, so an empty table yields an empty list.
   */
  public override suspend fun getAll(): List<RecordingAdditionalValue> = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String = "SELECT * FROM recordingAdditionalValues"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter; a missing column throws before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTypeIdentifier: Int = getColumnIndexOrThrow(_stmt, "typeIdentifier")
      val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
      val _columnIndexOfRecordingId: Int = getColumnIndexOrThrow(_stmt, "recordingId")
      val _result: MutableList<RecordingAdditionalValue> = mutableListOf()
      while (_stmt.step()) {
        val _item: RecordingAdditionalValue
        val _tmpId: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getText(_columnIndexOfId)
        }
        val _tmpId_1: UUID? = __uUIDConverter.toUuid(_tmpId)
        // A row whose id is NULL, or whose text toUuid maps to null, aborts the whole read with an
        // IllegalStateException rather than skipping that row.
        if (_tmpId_1 == null) {
          error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
        }
        val _tmpTypeIdentifier: String
        _tmpTypeIdentifier = _stmt.getText(_columnIndexOfTypeIdentifier)
        val _tmpValue: Double
        _tmpValue = _stmt.getDouble(_columnIndexOfValue)
        val _tmpRecordingId: String?
        if (_stmt.isNull(_columnIndexOfRecordingId)) {
          _tmpRecordingId = null
        } else {
          _tmpRecordingId = _stmt.getText(_columnIndexOfRecordingId)
        }
        val _tmpRecordingId_1: UUID? = __uUIDConverter.toUuid(_tmpRecordingId)
        if (_tmpRecordingId_1 == null) {
          error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
        }
        // Constructor arguments are positional: id, typeIdentifier, value, recordingId.
        _item = RecordingAdditionalValue(_tmpId_1, _tmpTypeIdentifier, _tmpValue, _tmpRecordingId_1)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override fun getAllLive(): LiveData<List<RecordingAdditionalValue>> {
    val _sql: String = "SELECT * FROM recordingAdditionalValues"
    // The query block is not run here. The returned LiveData runs it when observed and again each
    // time the invalidation tracker reports a change to recordingAdditionalValues, so the writes
    // above refresh observers; false means the block runs outside a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("recordingAdditionalValues"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTypeIdentifier: Int = getColumnIndexOrThrow(_stmt, "typeIdentifier")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfRecordingId: Int = getColumnIndexOrThrow(_stmt, "recordingId")
        val _result: MutableList<RecordingAdditionalValue> = mutableListOf()
        // Decoding matches getAll line for line, so any change to the entity's columns must be
        // made in all three read loops.
        while (_stmt.step()) {
          val _item: RecordingAdditionalValue
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpId_1: UUID? = __uUIDConverter.toUuid(_tmpId)
          if (_tmpId_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          val _tmpTypeIdentifier: String
          _tmpTypeIdentifier = _stmt.getText(_columnIndexOfTypeIdentifier)
          val _tmpValue: Double
          _tmpValue = _stmt.getDouble(_columnIndexOfValue)
          val _tmpRecordingId: String?
          if (_stmt.isNull(_columnIndexOfRecordingId)) {
            _tmpRecordingId = null
          } else {
            _tmpRecordingId = _stmt.getText(_columnIndexOfRecordingId)
          }
          val _tmpRecordingId_1: UUID? = __uUIDConverter.toUuid(_tmpRecordingId)
          if (_tmpRecordingId_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          _item = RecordingAdditionalValue(_tmpId_1, _tmpTypeIdentifier, _tmpValue, _tmpRecordingId_1)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns only the rows for one recording, in no guaranteed order, because the query has no
   * ORDER BY.
   */
  public override suspend fun getAllByRecordingId(recordingId: UUID): List<RecordingAdditionalValue> = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT * FROM recordingAdditionalValues WHERE recordingId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The argument is converted the same way stored ids are written, so a match needs fromUuid
      // to produce the identical text. If it yields null, NULL is bound, and recordingId = NULL
      // matches no row in SQL, giving an empty list.
      val _tmpRecordingId: String? = __uUIDConverter.fromUuid(recordingId)
      if (_tmpRecordingId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpRecordingId)
      }
      // Looking up columns after binding works because getColumnIndexOrThrow reads the prepared
      // statement's result columns, not a fetched row.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTypeIdentifier: Int = getColumnIndexOrThrow(_stmt, "typeIdentifier")
      val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
      val _columnIndexOfRecordingId: Int = getColumnIndexOrThrow(_stmt, "recordingId")
      val _result: MutableList<RecordingAdditionalValue> = mutableListOf()
      while (_stmt.step()) {
        val _item: RecordingAdditionalValue
        val _tmpId: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getText(_columnIndexOfId)
        }
        val _tmpId_1: UUID? = __uUIDConverter.toUuid(_tmpId)
        if (_tmpId_1 == null) {
          error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
        }
        val _tmpTypeIdentifier: String
        _tmpTypeIdentifier = _stmt.getText(_columnIndexOfTypeIdentifier)
        val _tmpValue: Double
        _tmpValue = _stmt.getDouble(_columnIndexOfValue)
        val _tmpRecordingId_1: String?
        if (_stmt.isNull(_columnIndexOfRecordingId)) {
          _tmpRecordingId_1 = null
        } else {
          _tmpRecordingId_1 = _stmt.getText(_columnIndexOfRecordingId)
        }
        val _tmpRecordingId_2: UUID? = __uUIDConverter.toUuid(_tmpRecordingId_1)
        if (_tmpRecordingId_2 == null) {
          error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
        }
        _item = RecordingAdditionalValue(_tmpId_1, _tmpTypeIdentifier, _tmpValue, _tmpRecordingId_2)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list; the UuidConverter this class needs is created in its own field
     * initialiser rather than supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
