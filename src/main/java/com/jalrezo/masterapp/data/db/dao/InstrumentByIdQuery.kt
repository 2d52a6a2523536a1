/*
 * Looks up one instrument row by id and turns it into an InstrumentEntity, or returns null when no
 * row matches. The object is a function of a SQLiteConnection: invoking it prepares the query,
 * binds the id, finds every column index by name, steps once and reads each column. Plain columns
 * are read directly. The type and aggregate columns go through static helpers on
 * InstrumentDaoImpl, and the metadata column goes through the typeConverters of the supplied
 * InstrumentDaoImpl instance. The statement is closed in a finally block, whether the lookup
 * returns or throws.
 */
package com.jalrezo.masterapp.data.db.dao

import app.common2.InstrumentType2
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.jalrezo.masterapp.enums.InstrumentType
import app.brewing.project.InstrumentEntity

/**
 * The query runs only when the instance is invoked, so one instance can be handed to whatever
 * supplies the connection; the id is fixed at construction.
 */
class InstrumentByIdQuery(private val instrumentId: String, private val converters: InstrumentDaoImpl) : (SQLiteConnection) -> InstrumentEntity? {
    override fun invoke(_connection: SQLiteConnection): InstrumentEntity? {
        val _sql: String = "SELECT * FROM instruments WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // SQLite parameter indices start at 1, so the single ? placeholder is bound at index
            // 1.
            _stmt.bindText(_argIndex, instrumentId)
            // Each lookup throws if the named column is missing, so a table lacking any of these
            // eleven columns fails before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfMetadata: Int = getColumnIndexOrThrow(_stmt, "metadata")
            val _columnIndexOfDeactivatedAt: Int = getColumnIndexOrThrow(_stmt, "deactivatedAt")
            val _columnIndexOfIngestionEndpoint: Int = getColumnIndexOrThrow(_stmt, "ingestionEndpoint")
            val _columnIndexOfMeasurementUnit: Int = getColumnIndexOrThrow(_stmt, "measurementUnit")
            val _columnIndexOfLatestMeasurementReceivedAt: Int = getColumnIndexOrThrow(_stmt, "latestMeasurementReceivedAt")
            val _columnIndexOfAggregate: Int = getColumnIndexOrThrow(_stmt, "aggregate")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _result: InstrumentEntity?
            if (_stmt.step()) {
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpType: InstrumentType
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfType)
                _tmpType = InstrumentDaoImpl.instrumentTypeFromString(_tmp)
                val _tmpMetadata: Map<String, String>
                val _tmp_1: String
                _tmp_1 = _stmt.getText(_columnIndexOfMetadata)
                val _tmpMap: Map<String, String>? = converters.typeConverters.stringToMap(_tmp_1)
                // A null map from stringToMap stops the read with an IllegalStateException,
                // because metadata is a non-null field of the entity.
                if (_tmpMap == null) {
                    error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
                } else {
                    _tmpMetadata = _tmpMap
                }
                val _tmpDeactivatedAt: Long?
                if (_stmt.isNull(_columnIndexOfDeactivatedAt)) {
                    _tmpDeactivatedAt = null
                } else {
                    _tmpDeactivatedAt = _stmt.getLong(_columnIndexOfDeactivatedAt)
                }
                val _tmpIngestionEndpoint: String
                _tmpIngestionEndpoint = _stmt.getText(_columnIndexOfIngestionEndpoint)
                val _tmpMeasurementUnit: String?
                if (_stmt.isNull(_columnIndexOfMeasurementUnit)) {
                    _tmpMeasurementUnit = null
                } else {
                    _tmpMeasurementUnit = _stmt.getText(_columnIndexOfMeasurementUnit)
                }
                val _tmpLatestMeasurementReceivedAt: Long
                _tmpLatestMeasurementReceivedAt = _stmt.getLong(_columnIndexOfLatestMeasurementReceivedAt)
                val _tmpAggregate: InstrumentType2
                val _tmp_2: String
                _tmp_2 = _stmt.getText(_columnIndexOfAggregate)
                // The aggregate text is parsed by loggingIntervalFromString into an
                // InstrumentType2, not an InstrumentType.
                _tmpAggregate = InstrumentDaoImpl.loggingIntervalFromString(_tmp_2)
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                // Arguments are positional, so their order must match InstrumentEntity's
                // constructor parameters.
                _result = InstrumentEntity(_tmpId, _tmpName, _tmpType, _tmpMetadata, _tmpDeactivatedAt, _tmpIngestionEndpoint, _tmpMeasurementUnit, _tmpLatestMeasurementReceivedAt, _tmpAggregate, _tmpCreatedAt, _tmpUpdatedAt)
            } else {
                _result = null
            }
            return _result
        } finally {
            // This also runs when error() or a converter throws, so the statement is closed on
            // every path.
            _stmt.close()
        }
    }
}
