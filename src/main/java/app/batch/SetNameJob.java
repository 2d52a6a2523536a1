/*
 * Suspend block that writes one name string into the view model's projectCode through setValue and
 * completes without suspending.
 */
package app.batch;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetNameJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public SetNameJob(AddBatchViewModel viewModel, String recipeName, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.recipeName = recipeName;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // A fresh job gets the same view model and name, plus the supplied completion.
        return new SetNameJob(this.viewModel, this.recipeName, $completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the new copy right away with Unit as its input; the result is Unit unless the body
        // throws.
        return ((SetNameJob)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object $fail = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, so projectCode is left unchanged on failure.
        ResultKt.throwOnFailure($result);
        this.viewModel.projectCode.setValue(this.recipeName);
        return Unit.INSTANCE;
    }

    public final AddBatchViewModel viewModel;

    public final String recipeName;
}
