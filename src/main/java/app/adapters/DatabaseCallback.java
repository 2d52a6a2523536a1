/*
 * Open callback that hands its version to the superclass and keeps an int flags value; creating
 * and upgrading do nothing.
 */
package app.adapters;

import app.db.OpenCallback;
import app.db.SqliteDatabase;
import app.sqlite.FrameworkDatabase;

public final class DatabaseCallback extends OpenCallback {
    public final int flags;

    public DatabaseCallback(int flags, int version) {
        super(version);
        this.flags = flags;
    }

    @Override
    public final void onCreate(SqliteDatabase sqliteDatabase) {
    }

    @Override
    public final void onOpen(SqliteDatabase sqliteDatabase) {
        // When flags is zero or negative, that same value is written as the database version
        // through the framework handle, so the database passed in must be a FrameworkDatabase.
        // Positive flags leave the version untouched.
        if (this.flags < 1) {
            ((FrameworkDatabase) sqliteDatabase).database.setVersion(this.flags);
        }
    }

    @Override
    public final void onUpgrade(SqliteDatabase sqliteDatabase, int oldVersion, int newVersion) {
    }
}
