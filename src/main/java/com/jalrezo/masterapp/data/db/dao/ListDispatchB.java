/*
 * Wraps a list write through RecordingLabelDaoImpl as a function of an SQLiteConnection. invoke
 * passes the owner, the captured list and the connection to one of four list writes.
 */
package com.jalrezo.masterapp.data.db.dao;

import java.util.List;

public final /* synthetic */ class ListDispatchB implements kotlin.jvm.functions.Function1 {
    /**
     * Code 0 deletes, 1 updates and 2 inserts; any other code upserts. This is not LabelDispatch's
     * order, where 0 updates and 2 deletes.
     */
    public final /* synthetic */ int branch;
    public final /* synthetic */ RecordingLabelDaoImpl owner;
    public final /* synthetic */ List items;

    public /* synthetic */ ListDispatchB(RecordingLabelDaoImpl recordingLabelDaoImpl, List list, int i) {
        this.branch = i;
        this.owner = recordingLabelDaoImpl;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.branch;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
        switch (i) {
            case 0:
                return RecordingLabelDaoImpl.access$deleteLabelsInTransaction(this.owner, this.items, connection);
            case 1:
                return RecordingLabelDaoImpl.access$updateLabelsInTransaction(this.owner, this.items, connection);
            case 2:
                return RecordingLabelDaoImpl.access$insertLabelsInTransaction(this.owner, this.items, connection);
            default:
                return RecordingLabelDaoImpl.access$upsertLabelsInTransaction(this.owner, this.items, connection);
        }
    }
}
