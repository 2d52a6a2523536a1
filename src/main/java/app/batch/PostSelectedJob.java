/*
 * Suspend block that posts one InstrumentEntity, which may be null, to the view model's
 * batchLiveData and returns Unit without suspending.
 */
package app.batch;

import app.brewing.project.InstrumentEntity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PostSelectedJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public PostSelectedJob(AddBatchViewModel viewModel, InstrumentEntity selectedItem, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.selectedItem = selectedItem;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // A new job is bound to the supplied completion and carries the same view model and item,
        // so each launch runs on its own state.
        return new PostSelectedJob(this.viewModel, this.selectedItem, $completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is cast to CoroutineScope, and then the fresh copy runs immediately with Unit
        // as its input.
        return ((PostSelectedJob)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object $fail = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, so nothing is posted on failure.
        ResultKt.throwOnFailure($result);
        this.viewModel.batchLiveData.postValue(this.selectedItem);
        return Unit.INSTANCE;
    }

    public final AddBatchViewModel viewModel;

    public final InstrumentEntity selectedItem;
}
