/*
 * Wraps a write of a whole list as a function of an SQLiteConnection. The list and the owning
 * RecordingCustomValueDaoImpl are captured now, and the write runs later on the runner's
 * connection.
 */
package com.jalrezo.masterapp.data.db.dao;

import java.util.List;

public final class ListDispatchA implements kotlin.jvm.functions.Function1 {
    /**
     * Codes match ConfigDispatch's single-value numbering: 0 update, 1 delete, 2 insert, and
     * anything else upserts.
     */
    public final int branch;
    public final RecordingCustomValueDaoImpl owner;
    public final List items;

    public ListDispatchA(RecordingCustomValueDaoImpl recordingCustomValueDaoImpl, List list, int i) {
        this.branch = i;
        this.owner = recordingCustomValueDaoImpl;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.branch;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
        switch (i) {
            case 0:
                return RecordingCustomValueDaoImpl.access$updateListAction(this.owner, this.items, connection);
            case 1:
                return RecordingCustomValueDaoImpl.access$deleteListAction(this.owner, this.items, connection);
            case 2:
                return RecordingCustomValueDaoImpl.access$insertListAction(this.owner, this.items, connection);
            default:
                return RecordingCustomValueDaoImpl.access$upsertListAction(this.owner, this.items, connection);
        }
    }
}
