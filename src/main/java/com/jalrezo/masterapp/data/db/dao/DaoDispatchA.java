/*
 * Wraps one RecordingAdditionalValue write as a function of an SQLiteConnection for a database
 * runner. invoke passes the connection, the owning RecordingAdditionalValueDaoImpl and the held
 * value to the write chosen by the branch code.
 */
package com.jalrezo.masterapp.data.db.dao;

import app.brewing.project.RecordingAdditionalValue;

public final /* synthetic */ class DaoDispatchA implements kotlin.jvm.functions.Function1 {
    /**
     * Write code: 0 upsert, 1 insert, 2 delete; any other value updates. This numbering differs
     * from ConfigDispatch's, so a code that means one write there means another here.
     */
    public final /* synthetic */ int branch;
    public final /* synthetic */ RecordingAdditionalValueDaoImpl owner;
    public final /* synthetic */ RecordingAdditionalValue argument;

    public /* synthetic */ DaoDispatchA(RecordingAdditionalValueDaoImpl recordingAdditionalValueDaoImpl, RecordingAdditionalValue recordingAdditionalValue, int i) {
        this.branch = i;
        this.owner = recordingAdditionalValueDaoImpl;
        this.argument = recordingAdditionalValue;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.branch;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
        switch (i) {
            case 0:
                return RecordingAdditionalValueDaoImpl.access$upsertEntity(this.owner, this.argument, connection);
            case 1:
                return RecordingAdditionalValueDaoImpl.access$insertEntity(this.owner, this.argument, connection);
            case 2:
                return RecordingAdditionalValueDaoImpl.access$deleteEntity(this.owner, this.argument, connection);
            default:
                return RecordingAdditionalValueDaoImpl.access$updateEntity(this.owner, this.argument, connection);
        }
    }
}
