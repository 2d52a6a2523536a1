/*
 * Preferences edit block that sets PreferenceKeys.hasCreatedDefaultProject to true. invoke builds
 * a fresh copy through create and runs it at once on the MutablePreferences passed in.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetBooleanTrueEdit extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    /**
     * Receives the MutablePreferences from create and is cast back before writing.
     */
    public Object preferences;

    public SetBooleanTrueEdit(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity is fixed at 2 for every copy, regardless of the value this instance was
        // constructed with.
        SetBooleanTrueEdit setBooleanTrueEdit = new SetBooleanTrueEdit(2, continuation);
        setBooleanTrueEdit.preferences = obj;
        return setBooleanTrueEdit;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, Continuation<? super Unit> continuation) {
        // Unit is the initial result, so the body runs straight through with no earlier step to
        // resume.
        return ((SetBooleanTrueEdit) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the key is touched.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.hasCreatedDefaultProject, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
