package com.jalrezo.masterapp.data.db.dao;

public final /* synthetic */ class LabelDispatchB implements Ub.k_2 {
    public final /* synthetic */ int branch;
    public final /* synthetic */ RecordingLabelDaoImpl owner;

    public /* synthetic */ LabelDispatchB(RecordingLabelDaoImpl recordingLabelDaoImpl, int i) {
        this.branch = i;
        this.owner = recordingLabelDaoImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                return RecordingLabelDaoImpl.access$queryAllLive(this.owner, (h3.b_2) obj);
            case 1:
                return RecordingLabelDaoImpl.access$querySyncable(this.owner, (h3.b_2) obj);
            default:
                return RecordingLabelDaoImpl.access$queryAllSorted(this.owner, (h3.b_2) obj);
        }
    }
}
