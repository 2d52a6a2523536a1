/*
 * Adapts the wrapped connection's database to Room's Transactor and raw-connection interfaces.
 * Statements are prepared through the connection and closed by use after the block runs.
 * Transactions open in the mode Room requests and are marked successful only when the block
 * completes.
 */
package app.db.sqlite

import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.room.ConnectionWrapper
import app.room.RawConnectionProvider

internal class SuspendingConnection(val connection: SqliteConnection) : Transactor, RawConnectionProvider {

    override suspend fun <R> withTransaction(
        type: Transactor.SQLiteTransactionType,
        block: suspend TransactionScope<R>.() -> R
    ): R {
        return runTransaction(type, block)
    }

    override suspend fun inTransaction(): Boolean {
        return connection.database.inTransaction()
    }

    override suspend fun <R> usePrepared(sql: String, block: (SQLiteStatement) -> R): R {
        return connection.prepare(sql).use(block)
    }

    /**
     * Begins a transaction in the requested mode and runs the block against a ConnectionWrapper
     * over this object. Success is marked only if the block returns. endTransaction sits in
     * finally, so an exception skips setTransactionSuccessful and the transaction ends without
     * being marked successful.
     */
    suspend fun <R> runTransaction(
        type: Transactor.SQLiteTransactionType,
        block: suspend TransactionScope<R>.() -> R
    ): R {
        val database = connection.database
        database.inTransaction()
        when (type) {
            Transactor.SQLiteTransactionType.DEFERRED -> database.beginDeferredTransaction()
            Transactor.SQLiteTransactionType.IMMEDIATE -> database.beginImmediateTransaction()
            Transactor.SQLiteTransactionType.EXCLUSIVE -> database.beginExclusiveTransaction()
        }
        try {
            val result = block(ConnectionWrapper(this, 1))
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
            database.inTransaction()
        }
    }

    override fun getRawConnection(): SQLiteConnection {
        return connection
    }

}
