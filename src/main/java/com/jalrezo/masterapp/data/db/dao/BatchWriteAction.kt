package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection

/**
 * BatchWriteAction kann für aktionen sein wie insert wie delete und sowas, wo ich wieder meine adapter mit dem data befülle und die connection übergebe
 */
class BatchWriteAction(
    val dao: StyleDaoImpl,
    val items: List<Any?>,
    val variant: Int,
) : Function1<SQLiteConnection, Unit> {
    /**
     * The variant picks the write: 0 inserts, 1 upserts, 2 updates, and any other value deletes,
     * so an unknown code deletes rather than failing.
     */
    override fun invoke(connection: SQLiteConnection) {
        when (variant) {
            // The whole list goes through one adapter call on the given connection.
            0 -> dao.insertAdapter.insert(connection, items)
            1 -> dao.upsertAdapter.upsert(connection, items)
            2 -> dao.updateAdapter.handleMultiple(connection, items)
            else -> dao.deleteAdapter.handleMultiple(connection, items)
        }
    }
}
