/*
 * A function of an SQLiteConnection that runs one of two reads on the owning
 * RecordingAdditionalValueDaoImpl, chosen by a code fixed at construction.
 */
package com.jalrezo.masterapp.data.db.dao;

public final /* synthetic */ class DaoDispatchB implements kotlin.jvm.functions.Function1 {
    public final /* synthetic */ int branch;
    public final /* synthetic */ RecordingAdditionalValueDaoImpl owner;

    public /* synthetic */ DaoDispatchB(RecordingAdditionalValueDaoImpl recordingAdditionalValueDaoImpl, int i) {
        this.branch = i;
        this.owner = recordingAdditionalValueDaoImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // Code 0 calls getAllLiveStatement; every other code, negatives included, calls queryAll.
        switch (this.branch) {
            case 0:
                return RecordingAdditionalValueDaoImpl.access$getAllLiveStatement(this.owner, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return RecordingAdditionalValueDaoImpl.access$queryAll(this.owner, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
