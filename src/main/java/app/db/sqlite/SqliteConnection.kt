/*
 * Routes SQL to one of two statement kinds by its first three letters, after trimming and
 * uppercasing. Closing the connection closes the shared database.
 */
package app.db.sqlite

import androidx.sqlite.SQLiteConnection
import app.db.SqliteDatabase

internal class SqliteConnection(val database: SqliteDatabase) : SQLiteConnection {

    override fun close() {
        database.close()
    }

    override fun prepare(sql: String): BaseStatement {
        val command = sql.trim().take(3).uppercase()

        return if (command == "PRA" || command == "SEL" || command == "WIT") {
            BindingStatement(database, sql)
        } else {
            SqliteStatement(database, sql)
        }
    }
}
