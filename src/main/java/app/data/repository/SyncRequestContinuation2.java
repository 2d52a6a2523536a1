/*
 * Resume frame for makeSyncRequest_gIAlu_s on ProjectDataRepositoryImpl that keeps a project list
 * between suspensions. It applies the same pass-through-or-box handling as the two list sync
 * frames.
 */
package app.data.repository;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class SyncRequestContinuation2 extends ContinuationImpl {
    public List projectList;
    public int label;
    public Object response;
    public final ProjectDataRepositoryImpl repositoryRef;

    public SyncRequestContinuation2(ProjectDataRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object response) {
        this.response = response;
        this.label |= Integer.MIN_VALUE;
        Object outcome = repositoryRef.makeSyncRequest_gIAlu_s(null, this);
        // A suspension marker goes back untouched; a finished value is boxed with Result.box_impl,
        // so the resumer receives a kotlin Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Result.box_impl(outcome);
    }
}
