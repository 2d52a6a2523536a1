/*
 * Suspend block, run in a coroutine scope, that hands one recipe id to the view model's nameSource
 * through postValue and finishes without suspending.
 */
package app.batch;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.UUID;

public final class PostRecipeIdJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public PostRecipeIdJob(AddBatchViewModel viewModel, UUID recipeId, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.recipeId = recipeId;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Copies the captured view model and id into a new job bound to the given completion, so
        // each launch runs on its own instance.
        return new PostRecipeIdJob(this.viewModel, this.recipeId, $completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a new copy and runs it at once with Unit as the input, so the call
        // returns Unit.
        return ((PostRecipeIdJob)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object $fail = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the view model is touched.
        ResultKt.throwOnFailure($result);
        this.viewModel.nameSource.postValue(this.recipeId);
        return Unit.INSTANCE;
    }

    public final AddBatchViewModel viewModel;

    public final UUID recipeId;
}
