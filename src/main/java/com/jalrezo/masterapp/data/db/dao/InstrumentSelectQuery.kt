/*
 * Maps rows of the instruments table into InstrumentEntity lists on a given connection. Kind 0
 * reads every row ordered by name; any other kind reads only rows whose
 * latestMeasurementReceivedAt is 0. Both paths resolve column indices by name once, then read text
 * and long values per row. They turn the type and aggregate text into InstrumentType and
 * InstrumentType2 through InstrumentDaoImpl's companion functions, and the metadata text into a
 * map through the DAO's typeConverters. The statement is closed in a finally block whether mapping
 * finishes or throws.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.jalrezo.masterapp.enums.InstrumentType
import app.common2.InstrumentType2
import app.brewing.project.InstrumentEntity

class InstrumentSelectQuery(
  private val instrumentDao: InstrumentDaoImpl,
  private val kind: Int,
) : (SQLiteConnection) -> List<InstrumentEntity> {
  override fun invoke(_connection: SQLiteConnection): List<InstrumentEntity> {
    // Only kind 0 has a branch; every other value skips it and runs the filtered query below.
    when (kind) {
      0 -> {
        // With SQLite's default BINARY collation the order is by bytes, so "Zeta" sorts before
        // "alpha".
        val _stmtAndReturn: SQLiteStatement =
          _connection.prepare("SELECT * FROM instruments ORDER BY name ASC")
        try {
          // Looking columns up by name, once before the loop, keeps the mapping independent of the
          // column order SELECT * returns. A missing column throws here before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmtAndReturn, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmtAndReturn, "name")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmtAndReturn, "type")
          val _columnIndexOfMetadata: Int = getColumnIndexOrThrow(_stmtAndReturn, "metadata")
          val _columnIndexOfDeactivatedAt: Int = getColumnIndexOrThrow(_stmtAndReturn, "deactivatedAt")
          val _columnIndexOfIngestionEndpoint: Int = getColumnIndexOrThrow(_stmtAndReturn,
              "ingestionEndpoint")
          val _columnIndexOfMeasurementUnit: Int = getColumnIndexOrThrow(_stmtAndReturn, "measurementUnit")
          val _columnIndexOfLatestMeasurementReceivedAt: Int = getColumnIndexOrThrow(_stmtAndReturn,
              "latestMeasurementReceivedAt")
          val _columnIndexOfAggregate: Int = getColumnIndexOrThrow(_stmtAndReturn, "aggregate")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmtAndReturn, "createdAt")
          val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmtAndReturn, "updatedAt")
          val _result: MutableList<InstrumentEntity> = mutableListOf()
          // step returns false after the last row, so an empty table gives an empty list.
          while (_stmtAndReturn.step()) {
            val _item: InstrumentEntity
            val _tmpId: String
            // id, name, type, metadata, ingestionEndpoint, aggregate and the three timestamps are
            // read without an isNull check, so these columns are treated as never NULL.
            _tmpId = _stmtAndReturn.getText(_columnIndexOfId)
            val _tmpName: String
            _tmpName = _stmtAndReturn.getText(_columnIndexOfName)
            val _tmpType: InstrumentType
            val _tmp: String
            _tmp = _stmtAndReturn.getText(_columnIndexOfType)
            _tmpType = InstrumentDaoImpl.instrumentTypeFromString(_tmp)
            val _tmpMetadata: Map<String, String>
            val _tmp_1: String
            _tmp_1 = _stmtAndReturn.getText(_columnIndexOfMetadata)
            // A null map from stringToMap makes error throw IllegalStateException, which ends the
            // whole query rather than skipping the row.
            val _tmp_2: Map<String, String>? = instrumentDao.typeConverters.stringToMap(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
            } else {
              _tmpMetadata = _tmp_2
            }
            // The isNull check keeps a NULL deactivatedAt as null instead of reading it as a
            // number; measurementUnit below is handled the same way.
            val _tmpDeactivatedAt: Long?
            if (_stmtAndReturn.isNull(_columnIndexOfDeactivatedAt)) {
              _tmpDeactivatedAt = null
            } else {
              _tmpDeactivatedAt = _stmtAndReturn.getLong(_columnIndexOfDeactivatedAt)
            }
            val _tmpIngestionEndpoint: String
            _tmpIngestionEndpoint = _stmtAndReturn.getText(_columnIndexOfIngestionEndpoint)
            val _tmpMeasurementUnit: String?
            if (_stmtAndReturn.isNull(_columnIndexOfMeasurementUnit)) {
              _tmpMeasurementUnit = null
            } else {
              _tmpMeasurementUnit = _stmtAndReturn.getText(_columnIndexOfMeasurementUnit)
            }
            val _tmpLatestMeasurementReceivedAt: Long
            // Read as a plain Long; this is the column the other query compares with 0.
            _tmpLatestMeasurementReceivedAt =
                _stmtAndReturn.getLong(_columnIndexOfLatestMeasurementReceivedAt)
            val _tmpAggregate: InstrumentType2
            val _tmp_3: String
            _tmp_3 = _stmtAndReturn.getText(_columnIndexOfAggregate)
            _tmpAggregate = InstrumentDaoImpl.loggingIntervalFromString(_tmp_3)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmtAndReturn.getLong(_columnIndexOfCreatedAt)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = _stmtAndReturn.getLong(_columnIndexOfUpdatedAt)
            // Named arguments keep each value bound to its field regardless of the constructor's
            // parameter order.
            _item =
                InstrumentEntity(id = _tmpId, name = _tmpName, type = _tmpType,
                metadata = _tmpMetadata, deactivatedAt = _tmpDeactivatedAt,
                ingestionEndpoint = _tmpIngestionEndpoint, measurementUnit = _tmpMeasurementUnit,
                latestMeasurementReceivedAt = _tmpLatestMeasurementReceivedAt, aggregate =
                    _tmpAggregate, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt)
            _result.add(_item)
          }
          return _result
        } finally {
          // Reached on return and on any exception thrown while mapping.
          _stmtAndReturn.close()
        }
      }
    }
    // Reached for every kind other than 0. Equality with 0 matches only stored zeros, since a NULL
    // in this column fails the test, and with no ORDER BY the row order is not defined.
    val _stmtAndReturn: SQLiteStatement =
      _connection.prepare("SELECT * FROM instruments WHERE latestMeasurementReceivedAt = 0")
    try {
      // Same name-based lookup as the kind 0 path. The two mappings are copies, so a change to
      // InstrumentEntity or the table must be made in both.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmtAndReturn, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmtAndReturn, "name")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmtAndReturn, "type")
      val _columnIndexOfMetadata: Int = getColumnIndexOrThrow(_stmtAndReturn, "metadata")
      val _columnIndexOfDeactivatedAt: Int = getColumnIndexOrThrow(_stmtAndReturn, "deactivatedAt")
      val _columnIndexOfIngestionEndpoint: Int = getColumnIndexOrThrow(_stmtAndReturn, "ingestionEndpoint")
      val _columnIndexOfMeasurementUnit: Int = getColumnIndexOrThrow(_stmtAndReturn, "measurementUnit")
      val _columnIndexOfLatestMeasurementReceivedAt: Int = getColumnIndexOrThrow(_stmtAndReturn,
          "latestMeasurementReceivedAt")
      val _columnIndexOfAggregate: Int = getColumnIndexOrThrow(_stmtAndReturn, "aggregate")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmtAndReturn, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmtAndReturn, "updatedAt")
      val _result: MutableList<InstrumentEntity> = mutableListOf()
      while (_stmtAndReturn.step()) {
        val _item: InstrumentEntity
        val _tmpId: String
        _tmpId = _stmtAndReturn.getText(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmtAndReturn.getText(_columnIndexOfName)
        val _tmpType: InstrumentType
        val _tmp: String
        _tmp = _stmtAndReturn.getText(_columnIndexOfType)
        _tmpType = InstrumentDaoImpl.instrumentTypeFromString(_tmp)
        val _tmpMetadata: Map<String, String>
        val _tmp_1: String
        _tmp_1 = _stmtAndReturn.getText(_columnIndexOfMetadata)
        // As above, a null map aborts the query with IllegalStateException.
        val _tmp_2: Map<String, String>? = instrumentDao.typeConverters.stringToMap(_tmp_1)
        if (_tmp_2 == null) {
          error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
        } else {
          _tmpMetadata = _tmp_2
        }
        val _tmpDeactivatedAt: Long?
        if (_stmtAndReturn.isNull(_columnIndexOfDeactivatedAt)) {
          _tmpDeactivatedAt = null
        } else {
          _tmpDeactivatedAt = _stmtAndReturn.getLong(_columnIndexOfDeactivatedAt)
        }
        val _tmpIngestionEndpoint: String
        _tmpIngestionEndpoint = _stmtAndReturn.getText(_columnIndexOfIngestionEndpoint)
        val _tmpMeasurementUnit: String?
        if (_stmtAndReturn.isNull(_columnIndexOfMeasurementUnit)) {
          _tmpMeasurementUnit = null
        } else {
          _tmpMeasurementUnit = _stmtAndReturn.getText(_columnIndexOfMeasurementUnit)
        }
        val _tmpLatestMeasurementReceivedAt: Long
        _tmpLatestMeasurementReceivedAt =
            _stmtAndReturn.getLong(_columnIndexOfLatestMeasurementReceivedAt)
        val _tmpAggregate: InstrumentType2
        val _tmp_3: String
        _tmp_3 = _stmtAndReturn.getText(_columnIndexOfAggregate)
        // The aggregate text goes through loggingIntervalFromString to become an InstrumentType2.
        _tmpAggregate = InstrumentDaoImpl.loggingIntervalFromString(_tmp_3)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmtAndReturn.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmtAndReturn.getLong(_columnIndexOfUpdatedAt)
        _item =
            InstrumentEntity(id = _tmpId, name = _tmpName, type = _tmpType, metadata = _tmpMetadata,
            deactivatedAt = _tmpDeactivatedAt, ingestionEndpoint = _tmpIngestionEndpoint,
            measurementUnit = _tmpMeasurementUnit, latestMeasurementReceivedAt =
                _tmpLatestMeasurementReceivedAt, aggregate = _tmpAggregate, createdAt =
                _tmpCreatedAt, updatedAt = _tmpUpdatedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closes the statement on both success and failure of this query.
      _stmtAndReturn.close()
    }
  }
}
