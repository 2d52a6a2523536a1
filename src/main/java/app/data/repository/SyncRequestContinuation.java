/*
 * Resumes RecipeRepository.makeSyncRequest_gIAlu_s and keeps a list between suspensions.
 */
package app.data.repository;

import java.util.List;

public final class SyncRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RecipeRepository outer;

    public List list;

    public SyncRequestContinuation(RecipeRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        Object result = outer.makeSyncRequest_gIAlu_s(null, this);
        // A suspended marker goes back as is so the caller stays suspended. Any finished result is
        // passed through Hb.m_2.box_impl first.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Hb.m_2.box_impl(result);
    }
}
