/*
 * Frame for a suspended makeSyncRequest_gIAlu_s call on ProjectRepositoryImpl that keeps a List
 * between suspensions. On resume it re-enters that method and adapts the return value before
 * handing it back.
 */
package app.data.repository;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ListSyncRequestContinuation extends ContinuationImpl {
    public List list;
    public int label;
    public Object response;
    public final ProjectRepositoryImpl repositoryRef;

    public ListSyncRequestContinuation(ProjectRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object response) {
        this.response = response;
        this.label |= Integer.MIN_VALUE;
        Object outcome = repositoryRef.makeSyncRequest_gIAlu_s(null, this);
        // COROUTINE_SUSPENDED is passed up untouched so that the resumer sees the call suspended
        // again. Any other outcome is boxed as a kotlin Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Result.box_impl(outcome);
    }
}
