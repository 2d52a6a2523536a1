/*
 * A public forwarder to Room's performSuspending, for code that runs SQL on a connection outside
 * Room's generated DAOs.
 */
package app.data.db.transaction

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/** Runs [block] on a connection of [db] (Room's performSuspending). Written from its user (the log viewer's delete). */
object DbTransactions {
    /**
     * block comes first here and last in performSuspending; isReadOnly false with inTransaction
     * true runs a write inside one transaction.
     */
    suspend fun <R> perform(block: (SQLiteConnection) -> R, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean): R =
        performSuspending(db, isReadOnly, inTransaction, block)
}
