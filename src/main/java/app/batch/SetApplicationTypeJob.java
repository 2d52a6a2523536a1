/*
 * Suspend block that stores one ApplicationType, which may be null, in the view model's
 * applicationTypeState through setValue and returns Unit without suspending.
 */
package app.batch;

import com.jalrezo.masterapp.enums.ApplicationType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetApplicationTypeJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public SetApplicationTypeJob(AddBatchViewModel viewModel, ApplicationType applicationType, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.applicationType = applicationType;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Builds a new job with the same view model and type for the given completion, so every
        // launch gets its own instance.
        return new SetApplicationTypeJob(this.viewModel, this.applicationType, $completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Casts the scope, then runs the fresh copy at once with Unit, so the call returns Unit.
        return ((SetApplicationTypeJob)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object $fail = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any state is written.
        ResultKt.throwOnFailure($result);
        this.viewModel.applicationTypeState.setValue(this.applicationType);
        return Unit.INSTANCE;
    }

    public final AddBatchViewModel viewModel;

    public final ApplicationType applicationType;
}
