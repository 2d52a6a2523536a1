/*
 * Writes endTs onto the instrumentAssociations rows for one project and instrument, as a callable
 * that is run with a connection. Kind 0 writes it into `to` only on rows whose `to` is still NULL,
 * so rows that are already closed keep their end time. Any other kind writes it into `from` on
 * every matching row, whatever `to` holds. Each branch prepares, binds and steps one statement,
 * and the finally block closes it even if binding or stepping throws.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import java.util.UUID

@Suppress("DEPRECATION")
class InstrumentAssociationEndUpdate(
    val endTs: Long,
    val dao: RecordDao,
    val projectId: UUID,
    val instrumentId: String,
    val kind: Int
) : Function1<SQLiteConnection, Unit> {
    // kind: 0 closes the open association (`to`), otherwise sets its start (`from`)
    override fun invoke(
        p1: SQLiteConnection
    ) {
        when (kind) {
            0 -> {
                val stmt = p1.prepare("UPDATE instrumentAssociations SET `to` = ? WHERE projectId = ? AND instrumentId = ? AND `to` is NULL")
                try {
                    stmt.bindLong(1, endTs)
                    // The UUID goes through the dao's converter. If that returns null, the
                    // projectId parameter binds NULL, and because `= NULL` matches nothing in SQL,
                    // no row changes.
                    val _tmpProjectId = dao.converters.fromUuid(projectId)
                    if (_tmpProjectId == null) {
                        stmt.bindNull(2)
                    } else {
                        stmt.bindText(2, _tmpProjectId)
                    }
                    stmt.bindText(3, instrumentId)
                    stmt.step()
                } finally {
                    stmt.close()
                }
            }
            else -> {
                val stmt = p1.prepare("UPDATE instrumentAssociations SET `from` = ? WHERE projectId = ? AND instrumentId = ?")
                try {
                    stmt.bindLong(1, endTs)
                    val _tmpProjectId = dao.converters.fromUuid(projectId)
                    if (_tmpProjectId == null) {
                        stmt.bindNull(2)
                    } else {
                        stmt.bindText(2, _tmpProjectId)
                    }
                    stmt.bindText(3, instrumentId)
                    stmt.step()
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
