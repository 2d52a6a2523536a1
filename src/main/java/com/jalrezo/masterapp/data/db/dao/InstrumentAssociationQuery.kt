/*
 * Runs one of three statements against instrumentAssociations for a single project and instrument.
 * The return type is Any?, so callers must cast the result according to kind. Kind 0 clears `to`
 * on every matching row and returns Unit. Kind 1 returns a list of the matching rows whose `to` is
 * NULL. Any other kind returns the first matching row, or null. Both reads map columns by name,
 * convert projectId back to a UUID, and close the statement in finally, including when mapping
 * throws.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.brewing.project.InstrumentAssociation
import java.util.UUID

@Suppress("DEPRECATION")
class InstrumentAssociationQuery(
    val dao: RecordDao,
    val projectId: UUID,
    val instrumentId: String,
    val kind: Int
) : Function1<SQLiteConnection, Any?> {
    // kind: 0 reopens the association, 1 lists open associations, otherwise returns the first match or null
    override fun invoke(
        p1: SQLiteConnection
    ): Any? = when (kind) {
        // The reopen has no `to` condition, so every row for this project and instrument becomes
        // open, including rows that were closed earlier.
        0 -> {
            val stmt = p1.prepare("UPDATE instrumentAssociations SET `to` = NULL WHERE projectId = ? AND instrumentId = ?")
            try {
                val _tmpProjectId = dao.converters.fromUuid(projectId)
                if (_tmpProjectId == null) {
                    stmt.bindNull(1)
                } else {
                    stmt.bindText(1, _tmpProjectId)
                }
                stmt.bindText(2, instrumentId)
                stmt.step()
            } finally {
                stmt.close()
            }
            // Unit is returned explicitly so that this branch still yields a value for the when
            // expression.
            Unit
        }
        1 -> {
            // The UUID is converted before the statement is prepared. If the converter returns
            // null, NULL is bound, the WHERE clause matches no row, and the result is an empty
            // list.
            val _tmpProjectId =
                dao.converters.fromUuid(projectId)
            val _sql: String =
                "SELECT * FROM instrumentAssociations WHERE projectId = ? AND instrumentId = ? AND `to` is NULL"
            val _stmt: SQLiteStatement =
                p1.prepare(_sql)
            try {
                if (_tmpProjectId == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, _tmpProjectId)
                }
                _stmt.bindText(2, instrumentId)
                // Column indexes are looked up by name once, before stepping, so SELECT * works
                // whatever the column order is. A missing column throws here, before any row is
                // read.
                val _columnIndexOfId: Int =
                    getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfInstrumentId: Int =
                    getColumnIndexOrThrow(_stmt, "instrumentId")
                val _columnIndexOfFrom: Int =
                    getColumnIndexOrThrow(_stmt, "from")
                val _columnIndexOfTo: Int =
                    getColumnIndexOrThrow(_stmt, "to")
                val _columnIndexOfProjectId: Int =
                    getColumnIndexOrThrow(_stmt, "projectId")
                val _result: MutableList<InstrumentAssociation> =
                    mutableListOf()
                // Each step advances one row until none remain. An empty result leaves the list
                // empty, not null.
                while (_stmt.step()) {
                    val _item: InstrumentAssociation
                    val _tmpId: Int?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    }
                    val _tmpInstrumentId: String
                    _tmpInstrumentId = _stmt.getText(_columnIndexOfInstrumentId)
                    val _tmpFrom: Long
                    _tmpFrom = _stmt.getLong(_columnIndexOfFrom)
                    val _tmpTo: Long?
                    if (_stmt.isNull(_columnIndexOfTo)) {
                        _tmpTo = null
                    } else {
                        _tmpTo = _stmt.getLong(_columnIndexOfTo)
                    }
                    val _tmpProjectId_1: UUID
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfProjectId)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfProjectId)
                    }
                    // projectId must convert to a non-null UUID. A NULL column, or a converter
                    // that returns null, stops the whole read with an IllegalStateException from
                    // error.
                    val _tmp_1: UUID? = dao.converters.toUuid(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    } else {
                        _tmpProjectId_1 = _tmp_1
                    }
                    // The `from` and `to` columns become the constructor's third and fourth
                    // arguments, the same values the adapters bind from validFrom and validTo.
                    _item = InstrumentAssociation(_tmpId, _tmpInstrumentId, _tmpFrom, _tmpTo,
                        _tmpProjectId_1)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        else -> {
            val _tmpProjectId =
                dao.converters.fromUuid(projectId)
            val _sql: String =
                "SELECT * FROM instrumentAssociations WHERE projectId=? AND instrumentId=?"
            val _stmt: SQLiteStatement =
                p1.prepare(_sql)
            try {
                if (_tmpProjectId == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, _tmpProjectId)
                }
                _stmt.bindText(2, instrumentId)
                val _columnIndexOfId: Int =
                    getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfInstrumentId: Int =
                    getColumnIndexOrThrow(_stmt, "instrumentId")
                val _columnIndexOfFrom: Int =
                    getColumnIndexOrThrow(_stmt, "from")
                val _columnIndexOfTo: Int =
                    getColumnIndexOrThrow(_stmt, "to")
                val _columnIndexOfProjectId: Int =
                    getColumnIndexOrThrow(_stmt, "projectId")
                val _result: InstrumentAssociation?
                if (_stmt.step()) {
                    val _tmpId: Int?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    }
                    val _tmpInstrumentId: String
                    _tmpInstrumentId = _stmt.getText(_columnIndexOfInstrumentId)
                    val _tmpFrom: Long
                    _tmpFrom = _stmt.getLong(_columnIndexOfFrom)
                    val _tmpTo: Long?
                    if (_stmt.isNull(_columnIndexOfTo)) {
                        _tmpTo = null
                    } else {
                        _tmpTo = _stmt.getLong(_columnIndexOfTo)
                    }
                    val _tmpProjectId_1: UUID
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfProjectId)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfProjectId)
                    }
                    val _tmp_1: UUID? = dao.converters.toUuid(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    } else {
                        _tmpProjectId_1 = _tmp_1
                    }
                    _result = InstrumentAssociation(_tmpId, _tmpInstrumentId, _tmpFrom, _tmpTo,
                        _tmpProjectId_1)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
