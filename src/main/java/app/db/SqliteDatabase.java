/*
 * Interface over a SQLite connection that covers raw and bound queries, including a cancellable
 * one. It also runs plain and argument-bound statements, compiles statements and controls explicit
 * transactions, and it reports the lock, the path and any attached databases.
 */
package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface SqliteDatabase extends Closeable {
    /**
     * closeQuietly only calls endTransaction. It neither closes the database nor catches anything
     * that endTransaction throws.
     */
    default void closeQuietly() {
        endTransaction();
    }

    Cursor rawQuery(String sql);

    Cursor query(SqliteQuery query);

    void beginTransactionNonExclusive();

    String getPath();

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    Cursor queryWithSignal(SqliteQuery query, CancellationSignal signal);

    void endTransaction();

    List getAttachedDbs();

    void execSql(String sql);

    boolean isOpen();

    SqliteStatement compileStatement(String sql);

    void beginTransaction();

    void execSqlWithArgs(String sql, Object[] args);

    void setTransactionSuccessful();
}
