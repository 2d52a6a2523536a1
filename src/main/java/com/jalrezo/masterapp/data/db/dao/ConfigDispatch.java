/*
 * Wraps one RecordingCustomValue write as a function of an SQLiteConnection, so a database runner
 * can execute it later on whatever connection it supplies. invoke forwards the connection, the
 * owning DAO and the held value to one of four write helpers.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.model.local.RecordingCustomValue;

/**
 * Single-entity write of an RecordingCustomValue through RecordingCustomValueDaoImpl, selected by branch.
 */
public final class ConfigDispatch implements kotlin.jvm.functions.Function1 {
    /**
     * Write code: 0 update, 1 delete, 2 insert; every other value, negatives included, upserts.
     */
    public final int branch;
    public final RecordingCustomValueDaoImpl owner;
    public final RecordingCustomValue argument;

    public ConfigDispatch(RecordingCustomValueDaoImpl recordingCustomValueDaoImpl, RecordingCustomValue apiNamedValue, int i) {
        this.branch = i;
        this.owner = recordingCustomValueDaoImpl;
        this.argument = apiNamedValue;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.branch;
        // A non-connection argument fails this cast before any write happens.
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
        switch (i) {
            case 0:
                return RecordingCustomValueDaoImpl.access$updateEntityAction(this.owner, this.argument, connection);
            case 1:
                return RecordingCustomValueDaoImpl.access$deleteEntityAction(this.owner, this.argument, connection);
            case 2:
                return RecordingCustomValueDaoImpl.access$insertEntityAction(this.owner, this.argument, connection);
            default:
                return RecordingCustomValueDaoImpl.access$upsertEntityAction(this.owner, this.argument, connection);
        }
    }
}
