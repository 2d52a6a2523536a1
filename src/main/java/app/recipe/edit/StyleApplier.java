/*
 * Runs as a coroutine body that stores the captured Style in the view model's name error state.
 * create rebinds the held view model and style to a fresh completion. invoke builds that instance
 * and runs invokeSuspend with Unit. invokeSuspend rethrows a failed result before the write, and
 * nothing suspends.
 */
package app.recipe.edit;

import com.jalrezo.masterapp.data.model.local.Style;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StyleApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddRecipeViewModel viewModel;
    public final Style style;

    public StyleApplier(AddRecipeViewModel addRecipeViewModel, Style style, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addRecipeViewModel;
        this.style = style;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new StyleApplier(this.viewModel, this.style, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StyleApplier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // RecipeStateLoader checks this state: once it holds a non-null Style, that loader fills
        // the float progress states instead of the text fields.
        this.viewModel.getNameErrorState().setValue(this.style);
        return Unit.INSTANCE;
    }
}
