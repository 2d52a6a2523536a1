/*
 * Follows the same resume path as the project-side sync frame, but for makeSyncRequest_gIAlu_s on
 * AbvRecordingSyncRepository. A List is kept in a field between suspensions.
 */
package app.data.repository;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ListSyncRequestContinuationB extends ContinuationImpl {
    public List list;
    public int label;
    public Object response;
    public final AbvRecordingSyncRepository repositoryRef;

    public ListSyncRequestContinuationB(AbvRecordingSyncRepository repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object response) {
        this.response = response;
        this.label |= Integer.MIN_VALUE;
        Object outcome = repositoryRef.makeSyncRequest_gIAlu_s(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        // A finished outcome is wrapped with Result.box_impl, so the resumer receives a Result
        // object; only the suspension marker skips this wrapping.
        return Result.box_impl(outcome);
    }
}
