/*
 * Preferences edit block that stores an Integer under PreferenceKeys.measurementUpsellCounter, or
 * removes that key when the value is null. invoke runs a fresh copy made by create on the
 * MutablePreferences passed in.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetOptionalIntEdit extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    /**
     * Nullable on purpose: null clears the counter entry instead of storing a number.
     */
    public final Integer value;
    public Object preferences;
    /**
     * Carried into each copy by create together with the value.
     */
    public final SettingsRepository repository;

    public SetOptionalIntEdit(Integer num, SettingsRepository settingsRepository, Continuation continuation) {
        super(2, continuation);
        this.value = num;
        this.repository = settingsRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call works on its own instance, so only the preferences field changes between
        // copies.
        SetOptionalIntEdit setOptionalIntEdit = new SetOptionalIntEdit(this.value, this.repository, continuation);
        setOptionalIntEdit.preferences = obj;
        return setOptionalIntEdit;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, Continuation<? super Unit> continuation) {
        return ((SetOptionalIntEdit) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the counter entry is touched.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Integer num = this.value;
        // Null removes the key, while any Integer, including 0, is stored as is. For example, a
        // value of 0 leaves the key present with 0, which stays distinct from the key being
        // absent.
        if (num != null) {
            mutablePreferences.set(PreferenceKeys.measurementUpsellCounter, num);
        } else {
            mutablePreferences.remove(PreferenceKeys.measurementUpsellCounter);
        }
        return Unit.INSTANCE;
    }
}
