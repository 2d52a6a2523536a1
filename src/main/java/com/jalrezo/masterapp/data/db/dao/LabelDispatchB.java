/*
 * A function of an SQLiteConnection that runs one of three label reads on the owning
 * RecordingLabelDaoImpl, chosen by a code fixed at construction.
 */
package com.jalrezo.masterapp.data.db.dao;

public final /* synthetic */ class LabelDispatchB implements kotlin.jvm.functions.Function1 {
    public final /* synthetic */ int branch;
    public final /* synthetic */ RecordingLabelDaoImpl owner;

    public /* synthetic */ LabelDispatchB(RecordingLabelDaoImpl recordingLabelDaoImpl, int i) {
        this.branch = i;
        this.owner = recordingLabelDaoImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // Code 0 calls queryAllLive and 1 calls querySyncable; any other code, negatives included,
        // calls queryAllSorted.
        switch (this.branch) {
            case 0:
                return RecordingLabelDaoImpl.access$queryAllLive(this.owner, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return RecordingLabelDaoImpl.access$querySyncable(this.owner, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return RecordingLabelDaoImpl.access$queryAllSorted(this.owner, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
