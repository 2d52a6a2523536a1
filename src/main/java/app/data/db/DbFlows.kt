/*
 * A public forwarder to Room's createFlow, for code outside Room's generated DAOs that needs an
 * observed query.
 */
package app.data.db

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/** Room's observed queries: [block]'s result, again whenever one of [tables] changes. Written from its user (the log viewer). */
object DbFlows {
    /**
     * tables must name every table that block reads; a change to a table left out does not make
     * the flow emit again.
     */
    fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tables: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        androidx.room.coroutines.createFlow(db, inTransaction, tables, block)
}
