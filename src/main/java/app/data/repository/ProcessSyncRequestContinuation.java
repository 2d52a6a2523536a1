package app.data.repository;

import java.util.List;

public final class ProcessSyncRequestContinuation extends Mb.c_2 {
    public Object result;
    public int label;
    public final RecordingLabelRepositoryImpl outer;

    public List list;

    public ProcessSyncRequestContinuation(RecordingLabelRepositoryImpl owner, Kb.c_2 continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        Object result = outer.makeSyncRequest_gIAlu_s(null, this);
        // A suspended marker passes through unchanged; a finished result is boxed into a result
        // object.
        return result == Lb.a_2.COROUTINE_SUSPENDED ? result : Hb.m_2.box_impl(result);
    }
}
