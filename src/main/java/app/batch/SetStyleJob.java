/*
 * Suspend block that stores a recipe in projectSettings and then a chosen icon string in
 * projectTitle, completing without suspending. The icon comes from the first non-null of three
 * sources. Both writes happen on every successful run, settings first.
 */
package app.batch;

import app.brewing.project.Recipe;
import com.jalrezo.masterapp.enums.ApplicationType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetStyleJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public SetStyleJob(AddBatchViewModel viewModel, Recipe recipeStyle, String recipeName, ApplicationType applicationType, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.recipeStyle = recipeStyle;
        this.recipeName = recipeName;
        this.applicationType = applicationType;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // All four captured values are copied into a new job tied to the given completion.
        String recipeName = this.recipeName;
        ApplicationType applicationType = this.applicationType;
        return new SetStyleJob(this.viewModel, this.recipeStyle, recipeName, applicationType, $completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the fresh copy immediately with Unit as its input, so the caller gets Unit back.
        return ((SetStyleJob)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object $fail = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before either value is written.
        ResultKt.throwOnFailure($result);
        AddBatchViewModel viewModel = this.viewModel;
        Recipe recipeStyle = this.recipeStyle;
        viewModel.projectSettings.setValue(recipeStyle);
        // An explicit icon wins; otherwise the recipe's icon, then the application type's
        String updatedIcon = this.recipeName;
        // Examples: a non-null recipeName is used as is. With recipeName null and a recipe whose
        // icon is set, that icon is used. If the recipe or its icon is null, the type's icon is
        // used, and if the type is null too, the title becomes null.
        if (updatedIcon == null) {
            String styleIcon;
            if (recipeStyle != null) {
                styleIcon = recipeStyle.getStyleIcon();
            } else {
                styleIcon = null;
            }
            if (styleIcon == null) {
                ApplicationType applicationType = this.applicationType;
                if (applicationType != null) {
                    updatedIcon = applicationType.getStyleIcon();
                }
            } else {
                updatedIcon = styleIcon;
            }
        }
        // The title is written even when the chosen value is null.
        viewModel.projectTitle.setValue(updatedIcon);
        return Unit.INSTANCE;
    }

    public final AddBatchViewModel viewModel;

    public final Recipe recipeStyle;

    public final String recipeName;

    public final ApplicationType applicationType;
}
