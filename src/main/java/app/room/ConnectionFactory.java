package app.room;

import driver.SqlDriver;

import functions.Function0;

import sql.ByteArrayUtils;
import sql.SQLiteConnection;

/**
 * Opens a connection by name; kind 0 yields a read-only connection.
 */
public final class ConnectionFactory implements Function0 {
    public final SqlDriver database;
    public final String name;
    public final int kind;

    public ConnectionFactory(SqlDriver database, String name, int kind) {
        this.kind = kind;
        this.database = database;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SQLiteConnection connection = database.open(name);
                // Set before the connection is returned, so no caller can write through it.
                ByteArrayUtils.execute("PRAGMA query_only = 1", connection);
                return connection;
            // Any kind other than 0 gets a plain writable connection.
            default:
                return this.database.open(name);
        }
    }
}
