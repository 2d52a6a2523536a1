/*
 * Binds an InstrumentAssociation into an INSERT of the five instrumentAssociations columns for
 * Room's EntityInsertAdapter. Kind 0 uses INSERT OR IGNORE, so a conflicting row is dropped
 * without error. Other kinds use a plain INSERT, which fails on conflict. The entity's validFrom
 * and validTo fill the `from` and `to` columns.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.brewing.project.InstrumentAssociation

@Suppress("DEPRECATION")
class InstrumentAssociationInsertAdapter(
    val dao: RecordDao,
    val kind: Int
) : EntityInsertAdapter<InstrumentAssociation>() {
    override fun bind(
        statement: SQLiteStatement,
        entity: InstrumentAssociation
    ) = when (kind) {
        0 -> {
            val _tmpId = entity.id
            // A null id is bound as SQL NULL, which leaves the column value to the database. An id
            // that is set is widened from Int to Long.
            if (_tmpId == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmpId.toLong())
            }
            statement.bindText(2, entity.instrumentId)
            statement.bindLong(3, entity.validFrom)
            val _tmpValidTo = entity.validTo
            // A null validTo stores NULL in `to`, which is the state the open-association queries
            // select with `to` is NULL.
            if (_tmpValidTo == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, _tmpValidTo)
            }
            // projectId is a UUID, written as text through the dao's converter. A null result from
            // the converter binds NULL.
            val _tmpProjectId = dao.converters.fromUuid(entity.projectId)
            if (_tmpProjectId == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpProjectId)
            }
        }
        else -> {
            val _tmpId = entity.id
            if (_tmpId == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmpId.toLong())
            }
            statement.bindText(2, entity.instrumentId)
            statement.bindLong(3, entity.validFrom)
            val _tmpValidTo = entity.validTo
            if (_tmpValidTo == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, _tmpValidTo)
            }
            val _tmpProjectId = dao.converters.fromUuid(entity.projectId)
            if (_tmpProjectId == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpProjectId)
            }
        }
    }

    /**
     * The column order here (id, instrumentId, from, to, projectId) is the index order used in
     * bind.
     */
    override fun createQuery() =
        when (kind) {
            0 -> "INSERT OR IGNORE INTO `instrumentAssociations` (`id`,`instrumentId`,`from`,`to`,`projectId`) VALUES (?,?,?,?,?)"
            else -> "INSERT INTO `instrumentAssociations` (`id`,`instrumentId`,`from`,`to`,`projectId`) VALUES (?,?,?,?,?)"
        }
}
