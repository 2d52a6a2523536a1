/*
 * Applies one of the DAO's four Style adapters to a single style, picked by an integer code.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import com.jalrezo.masterapp.data.model.local.Style

/** Writes a single style through the adapter selected by [variant]. */
class StyleWriteAction(
    val dao: StyleDaoImpl,
    val style: Style,
    val variant: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        // Codes: 0 updates, 1 upserts and 2 deletes, and any other value inserts. The order
        // differs from the other write actions.
        when (variant) {
            0 -> dao.updateAdapter.handle(connection, style)
            1 -> dao.upsertAdapter.upsert(connection, style)
            2 -> dao.deleteAdapter.handle(connection, style)
            else -> dao.insertAdapter.insert(connection, style)
        }
    }
}
