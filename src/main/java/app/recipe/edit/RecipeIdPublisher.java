/*
 * Runs as a coroutine body that posts the captured recipe UUID to the view model's input trigger.
 * create binds the held view model and id to a new instance with the given completion. invoke
 * builds that instance and runs invokeSuspend with Unit. invokeSuspend rethrows a failed result
 * before posting, and no step suspends.
 */
package app.recipe.edit;

import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RecipeIdPublisher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddRecipeViewModel viewModel;
    public final UUID id;

    public RecipeIdPublisher(AddRecipeViewModel addRecipeViewModel, UUID uuid, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addRecipeViewModel;
        this.id = uuid;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new RecipeIdPublisher(this.viewModel, this.id, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecipeIdPublisher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The id given to the constructor is posted as is on each run.
        this.viewModel.getInputTrigger().postValue(this.id);
        return Unit.INSTANCE;
    }
}
