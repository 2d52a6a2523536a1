/*
 * Resumes SyncRequestRepository.makeSyncRequest_gIAlu_s and keeps a list across suspensions.
 */
package app.data.repository;

import java.util.List;

public final class RecipeSyncRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SyncRequestRepository outer;

    public List list;

    public RecipeSyncRequestContinuation(SyncRequestRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        Object result = outer.makeSyncRequest_gIAlu_s(null, this);
        // If the call suspends again, the marker is returned as is. Otherwise the result is passed
        // to Hb.m_2.box_impl, the same handling the other sync-request continuations use.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Hb.m_2.box_impl(result);
    }
}
