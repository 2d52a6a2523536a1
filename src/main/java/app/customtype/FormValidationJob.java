/*
 * Coroutine body that works out whether the project form is complete and posts that answer to the
 * view model's labelsTrigger LiveData, then calls FormValidation.handleOutOfRange with the same
 * view model. invoke builds a fresh instance through create and runs invokeSuspend once with Unit.
 * The body contains no suspension point, so the whole check finishes inside that single call.
 */
package app.customtype;

import androidx.lifecycle.MutableLiveData;

import app.recording.ProjectViewModel;
import com.jalrezo.masterapp.extensions.StringExtensionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class FormValidationJob extends SuspendLambda implements Function2 {
    public final ProjectViewModel viewModel;

    public FormValidationJob(ProjectViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new FormValidationJob(viewModel, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        FormValidationJob formValidationJob = (FormValidationJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        formValidationJob.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any view model state is read.
        ResultKt.throwOnFailure(obj);
        MutableLiveData mutableLiveData = viewModel.labelsTrigger;
        // Starts false so that failing any one of the three checks below posts false.
        boolean z = false;
        // A label and a project that are both non-null and non-empty are required before the error
        // length is even checked.
        if (StringExtensionsKt.isNotNullOrEmpty((String) viewModel.selectedLabel.getValue())) {
            String str = (String) viewModel.selectedProject.getValue();
            if (StringExtensionsKt.isNotNullOrEmpty(str)) {
                String str2 = (String) viewModel.errorMessage.getValue();
                // A null error message counts as length 0; the limit is exclusive, so 299
                // characters pass and 300 fail.
                if ((str2 != null ? str2.length() : 0) < 300) {
                    z = true;
                }
            }
        }
        // postValue delivers the result to observers later on the main thread, so it can be called
        // from a background coroutine.
        mutableLiveData.postValue(Boolean.valueOf(z));
        FormValidation.handleOutOfRange(viewModel);
        return Unit.INSTANCE;
    }
}
