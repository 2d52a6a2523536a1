/*
 * Contract for objects that expose an underlying SQLiteConnection directly.
 */
package app.room;

import sql.SQLiteConnection;

public interface RawConnectionProvider {
    SQLiteConnection getRawConnection();
}
