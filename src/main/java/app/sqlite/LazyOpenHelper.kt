package app.sqlite

import android.content.Context
import app.db.DatabaseCallback
import app.db.OpenHelper
import app.db.SqliteDatabase

/**
 * Sqlite open helper that instantiates sqlite open helper lazily.
 *
 * @param context Android app context.
 * @param databaseName Name of database.
 */
class LazyOpenHelper(
    private val context: Context,
    override val databaseName: String?,
    private val callback: DatabaseCallback,
) : OpenHelper {
    /** Whether write-ahead-logging is enabled or not. */
    private var writeAheadLogging = false
    /** Lazily-instantiated actual database opening wrapper. */
    private val delegate: Lazy<SqliteOpenHelper> = lazy {
        // The flag is read here, at first use, so a setting made before the helper is built is not
        // lost.
        SqliteOpenHelper(context, databaseName, callback).apply {
            setWriteAheadLoggingEnabled(writeAheadLogging)
        }
    }

    /**
     * Every access goes through the lazy delegate, so the first call builds the helper and opens
     * the database.
     */
    override val writableDatabase: SqliteDatabase get() = delegate.value.openDatabase(true)

    override fun close() {
        // Checking initialization first keeps close from building a helper only to close it.
        if (delegate.isInitialized()) delegate.value.close()
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        // Forward the setting only once the helper exists; otherwise the stored flag is applied
        // when it is built.
        if (delegate.isInitialized()) delegate.value.setWriteAheadLoggingEnabled(enabled)
        writeAheadLogging = enabled
    }
}
