/*
 * Applies one of the DAO's four Project adapters to a single entity on the given connection,
 * picked by an integer code.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.Project

/** Writes a single entity through the adapter selected by [variant]. */
class ItemWriteAction(
    val dao: ProjectEntityDaoImpl,
    val entity: Project,
    val variant: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        // Codes: 0 upserts, 1 updates and 2 inserts, and any other value, such as 3 or -1,
        // deletes. The order differs from ListWriteAction.
        when (variant) {
            0 -> dao.__upsertAdapterOfProjectEntity.upsert(connection, entity)
            1 -> dao.__updateAdapterOfProjectEntity.handle(connection, entity)
            2 -> dao.__insertAdapterOfProjectEntity.insert(connection, entity)
            else -> dao.__deleteAdapterOfProjectEntity.handle(connection, entity)
        }
    }
}
