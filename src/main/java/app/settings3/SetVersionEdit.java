package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block for a DataStore edit that records the fixed version string the upsell counter
 * belongs to.
 */
public final class SetVersionEdit extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public Object preferences;

    public SetVersionEdit(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity is fixed at 2 here, matching the (preferences, continuation) shape of Function2.
        SetVersionEdit setVersionEdit = new SetVersionEdit(2, continuation);
        setVersionEdit.preferences = obj;
        return setVersionEdit;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, Continuation<? super Unit> continuation) {
        return ((SetVersionEdit) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result; the body never suspends, and every run writes the same
        // literal.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.measurementUpsellCounterVersion, "5.8.2");
        return Unit.INSTANCE;
    }
}
