/*
 * A function of an SQLiteConnection that runs one of three reads on the owning
 * RecordingCustomValueDaoImpl, picked by a code fixed at construction.
 */
package com.jalrezo.masterapp.data.db.dao;

public final /* synthetic */ class InstrumentDispatch implements kotlin.jvm.functions.Function1 {
    public final /* synthetic */ int branch;
    public final /* synthetic */ RecordingCustomValueDaoImpl owner;

    public /* synthetic */ InstrumentDispatch(RecordingCustomValueDaoImpl recordingCustomValueDaoImpl, int i) {
        this.branch = i;
        this.owner = recordingCustomValueDaoImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // Code 0 calls queryAllNotDeleted and 1 calls queryAllLive; every other code, negatives
        // included, calls querySyncable.
        switch (this.branch) {
            case 0:
                return RecordingCustomValueDaoImpl.access$queryAllNotDeleted(this.owner, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return RecordingCustomValueDaoImpl.access$queryAllLive(this.owner, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return RecordingCustomValueDaoImpl.access$querySyncable(this.owner, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
