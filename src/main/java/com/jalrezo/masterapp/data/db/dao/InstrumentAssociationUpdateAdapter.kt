/*
 * Binds an InstrumentAssociation into an UPDATE of all five instrumentAssociations columns keyed
 * by id, for Room's EntityDeleteOrUpdateAdapter. Six parameters are bound: the five SET values in
 * column order, then the id again for the WHERE clause. Kind 0 gives UPDATE OR ABORT and any other
 * value a plain UPDATE. Binding is the same for both kinds.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.brewing.project.InstrumentAssociation

@Suppress("DEPRECATION")
class InstrumentAssociationUpdateAdapter(
    val dao: RecordDao,
    val kind: Int
) : EntityDeleteOrUpdateAdapter<InstrumentAssociation>() {
    override fun bind(
        statement: SQLiteStatement,
        entity: InstrumentAssociation
    ) = when (kind) {
        0 -> {
            val _tmpId = entity.id
            if (_tmpId == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmpId.toLong())
            }
            statement.bindText(2, entity.instrumentId)
            // validFrom and validTo fill `from` and `to`. A null validTo writes NULL, which makes
            // the row open as far as the `to` is NULL queries are concerned.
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
            // The WHERE id reuses the id read at the start. A null id binds NULL, and because `id
            // = NULL` is never true, the update touches no row.
            if (_tmpId == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, _tmpId.toLong())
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
            // projectId is converted to text through the dao's converter, the same as in the
            // insert adapter.
            val _tmpProjectId = dao.converters.fromUuid(entity.projectId)
            if (_tmpProjectId == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpProjectId)
            }
            if (_tmpId == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, _tmpId.toLong())
            }
        }
    }

    override fun createQuery() =
        when (kind) {
            0 -> "UPDATE OR ABORT `instrumentAssociations` SET `id` = ?,`instrumentId` = ?,`from` = ?,`to` = ?,`projectId` = ? WHERE `id` = ?"
            else -> "UPDATE `instrumentAssociations` SET `id` = ?,`instrumentId` = ?,`from` = ?,`to` = ?,`projectId` = ? WHERE `id` = ?"
        }
}
