/*
 * Applies one of the DAO's four Project adapters to a whole list in one call. As a Function1, it
 * can be passed wherever a lambda taking a connection is expected.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.Project

/** Writes a list of entities through the adapter selected by [variant]. */
class ListWriteAction(
    val dao: ProjectEntityDaoImpl,
    val items: List<Project>,
    val variant: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        // Here 0 deletes and any value outside 0..2 upserts, which is the reverse of
        // ItemWriteAction's two ends.
        when (variant) {
            0 -> dao.__deleteAdapterOfProjectEntity.handleMultiple(connection, items)
            1 -> dao.__updateAdapterOfProjectEntity.handleMultiple(connection, items)
            2 -> dao.__insertAdapterOfProjectEntity.insert(connection, items)
            else -> dao.__upsertAdapterOfProjectEntity.upsert(connection, items)
        }
    }
}
