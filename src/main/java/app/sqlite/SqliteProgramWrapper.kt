/*
 * Adapts an Android SQLiteProgram to the app's SqliteProgram interface by forwarding each bind and
 * close call unchanged to the wrapped program. Every override here is final, so subclasses can add
 * members but cannot change this forwarding.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram
import app.db.SqliteProgram

/**
 * Basic Sqlite program wrapper.
 *
 * @param delegate Delegate program to wrap.
 */
open class SqliteProgramWrapper(private val delegate: SQLiteProgram) : SqliteProgram {
    /**
     * Indices follow SQLite's 1-based parameter numbering.
     */
    final override fun bindDouble(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    final override fun bindLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    final override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }

    final override fun close() {
        delegate.close()
    }

    final override fun bindString(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    final override fun bindBlob(index: Int, value: ByteArray?) {
        delegate.bindBlob(index, value)
    }
}
