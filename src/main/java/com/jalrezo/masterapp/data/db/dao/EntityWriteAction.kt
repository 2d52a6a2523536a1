/*
 * Applies one write operation to a single calibration record over a given connection, picking the
 * ItemDaoImpl adapter by the operation code, in the same way BulkWriteAction does for a list.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.LocalSmartBaceCalibration

/**
 * Single-entity write action.
 * [operation]: 0=update, 1=upsert, 2=insert, else=delete.
 */
class EntityWriteAction(
    private val dao: ItemDaoImpl,
    private val entity: LocalSmartBaceCalibration,
    private val operation: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        // Codes other than 0, 1 or 2 delete the entity.
        when (operation) {
            0 -> dao.updateAdapter.handle(connection, entity)
            1 -> dao.upsertAdapter.upsert(connection, entity)
            2 -> dao.insertAdapter.insert(connection, entity)
            else -> dao.deleteAdapter.handle(connection, entity)
        }
    }
}
