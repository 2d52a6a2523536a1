package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block for a DataStore edit that records the fixed version string under its key: the
 * version the upsell counter belongs to, or the version the app rating was shown for.
 */
public final class SetVersionEdit extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public Object preferences;
    /** measurementUpsellCounterVersion for the upsell counter, shownAppRatingForVersion for the app rating. */
    public final Preferences.Key<String> key;

    public SetVersionEdit(int arity, Continuation continuation) {
        this(PreferenceKeys.measurementUpsellCounterVersion, continuation);
    }

    public SetVersionEdit(Preferences.Key<String> key, Continuation continuation) {
        super(2, continuation);
        this.key = key;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetVersionEdit setVersionEdit = new SetVersionEdit(this.key, continuation);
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
        ((MutablePreferences) this.preferences).set(this.key, "5.8.2");
        return Unit.INSTANCE;
    }
}
