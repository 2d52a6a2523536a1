/*
 * Interface for a closable helper that hands out a writable SqliteDatabase, reports the database
 * name and switches write-ahead logging.
 */
package app.db;

import java.io.Closeable;

public interface OpenHelper extends Closeable {
    SqliteDatabase getWritableDatabase();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
