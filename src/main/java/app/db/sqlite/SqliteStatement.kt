/*
 * Wraps a compiled statement for SQL that returns no rows. step runs it and reports no row, the
 * column count is zero, and every column read throws.
 */
package app.db.sqlite

import androidx.sqlite.throwSQLiteException
import app.db.SqliteDatabase

internal class SqliteStatement(database: SqliteDatabase, sql: String) : BaseStatement(database, sql) {

    override fun reset() {

    }

    /**
     * Compiled when the object is built, so SQL errors surface from prepare rather than from step.
     */
    val statement = database.compileStatement(sql)

    override fun getText(index: Int): String {
        ensureOpen()
        throwSQLiteException(21, "no row")!!
    }

    /**
     * Returns false after executing, so a caller's while (step()) loop runs the SQL once and then
     * ends.
     */
    override fun step(): Boolean {
        ensureOpen()
        statement.execute()

        return false
    }

    override fun bindDouble(index: Int, value: Double) {
        ensureOpen()
        statement.bindDouble(index, value)
    }

    override fun bindLong(index: Int, value: Long) {
        ensureOpen()
        statement.bindLong(index, value)
    }

    override fun bindNull(index: Int) {
        ensureOpen()
        statement.bindNull(index)
    }

    override fun bindText(index: Int, value: String) {
        ensureOpen()
        statement.bindString(index, value)
    }

    /**
     * Unlike the other overrides, it does not call ensureOpen first; it closes the compiled
     * statement and then sets isClosed.
     */
    override fun close() {
        statement.close()
        isClosed = true
    }

    override fun getColumnCount(): Int {
        ensureOpen()
        return 0
    }

    override fun getColumnName(index: Int): String {
        ensureOpen()
        throwSQLiteException(21, "no row")!!
    }

    override fun getDouble(index: Int): Double {
        ensureOpen()
        throwSQLiteException(21, "no row")!!
    }

    override fun getLong(index: Int): Long {
        ensureOpen()
        throwSQLiteException(21, "no row")!!
    }

    override fun isNull(index: Int): Boolean {
        ensureOpen()
        throwSQLiteException(21, "no row")!!
    }
}
