/*
 * Keeps a Room database and a StyleAndLogEventInsertAdapter built with code 0; it runs no queries
 * itself.
 */
package com.jalrezo.masterapp.data.db.dao;

public final class DaoFactory {
    public final androidx.room.RoomDatabase database;
    public final StyleAndLogEventInsertAdapter adapter;

    public DaoFactory(androidx.room.RoomDatabase db) {
        this.database = db;
        this.adapter = new StyleAndLogEventInsertAdapter(0);
    }
}
