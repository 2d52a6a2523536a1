/*
 * Wraps one RecordingLabel write as a function of an SQLiteConnection for a database runner.
 * invoke hands the owning RecordingLabelDaoImpl, the held label and the connection to the write
 * named by the branch code.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;

public final /* synthetic */ class LabelDispatch implements kotlin.jvm.functions.Function1 {
    /**
     * Write code: 0 update, 1 insert, 2 delete; any other value upserts. ListDispatchB numbers the
     * list writes differently, with 0 for delete and 1 for update.
     */
    public final /* synthetic */ int branch;
    public final /* synthetic */ RecordingLabelDaoImpl owner;
    public final /* synthetic */ RecordingLabel recordingLabel;

    public /* synthetic */ LabelDispatch(RecordingLabelDaoImpl recordingLabelDaoImpl, RecordingLabel recordingLabel, int i) {
        this.branch = i;
        this.owner = recordingLabelDaoImpl;
        this.recordingLabel = recordingLabel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.branch;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
        switch (i) {
            case 0:
                return RecordingLabelDaoImpl.access$updateLabelInTransaction(this.owner, this.recordingLabel, connection);
            case 1:
                return RecordingLabelDaoImpl.access$insertLabelInTransaction(this.owner, this.recordingLabel, connection);
            case 2:
                return RecordingLabelDaoImpl.access$deleteLabelInTransaction(this.owner, this.recordingLabel, connection);
            default:
                return RecordingLabelDaoImpl.access$upsertLabelInTransaction(this.owner, this.recordingLabel, connection);
        }
    }
}
