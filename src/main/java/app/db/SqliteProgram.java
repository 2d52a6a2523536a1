/*
 * Interface for binding values to a compiled SQL program by parameter index, with one method per
 * value type, closable when done.
 */
package app.db;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
