/*
 * Runs a RecordingLabel lookup by DefaultType as a function of an SQLiteConnection. The filter
 * value is captured now, and the query runs later on the connection a database runner supplies.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;

public final /* synthetic */ class DefaultTypeDispatch implements kotlin.jvm.functions.Function1 {
    public final /* synthetic */ int branch;
    public final /* synthetic */ RecordingLabelDaoImpl owner;
    /**
     * Captured as given; a null is passed unchanged to the query helper.
     */
    public final /* synthetic */ RecordingLabel.DefaultType defaultType;

    public /* synthetic */ DefaultTypeDispatch(RecordingLabelDaoImpl recordingLabelDaoImpl, RecordingLabel.DefaultType defaultType, int i) {
        this.branch = i;
        this.owner = recordingLabelDaoImpl;
        this.defaultType = defaultType;
    }

    @Override
    public final Object invoke(Object obj) {
        // Code 0 calls queryByDefaultTypeLive and any other code calls queryByDefaultType; both
        // pass the same captured DefaultType and the cast connection.
        switch (this.branch) {
            case 0: {
                RecordingLabel.DefaultType defaultType = this.defaultType;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                return RecordingLabelDaoImpl.access$queryByDefaultTypeLive(this.owner, defaultType, connection);
            }
            default: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                return RecordingLabelDaoImpl.access$queryByDefaultType(this.owner, this.defaultType, connection);
            }
        }
    }
}
