/*
 * Applies one write operation to a whole list of calibration records over a given connection,
 * choosing the ItemDaoImpl adapter by the operation code.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.LocalSmartBaceCalibration

/**
 * List write action.
 * [operation]: 0=update, 1=upsert, 2=insert, else=delete.
 */
class BulkWriteAction(
    private val dao: ItemDaoImpl,
    private val items: List<LocalSmartBaceCalibration>,
    private val operation: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        // Any code other than 0, 1 or 2, such as 3 or -1, falls through to delete.
        when (operation) {
            0 -> dao.updateAdapter.handleMultiple(connection, items)
            1 -> dao.upsertAdapter.upsert(connection, items)
            2 -> dao.insertAdapter.insert(connection, items)
            else -> dao.deleteAdapter.handleMultiple(connection, items)
        }
    }
}
