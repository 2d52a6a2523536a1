/*
 * Writes an optional string into a MutablePreferences under one fixed key from PreferenceKeys. A
 * non-null value replaces what is stored, while null removes the key, so later reads find it unset
 * rather than empty. create binds the captured value and repository to one run's preferences, and
 * invoke runs that at once without suspending.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveOptionalNamePreference extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final String $value;
    public final SettingsRepository repository;

    public SaveOptionalNamePreference(String value, SettingsRepository dataStoreRepository, Continuation continuation) {
        super(2, continuation);
        this.$value = value;
        this.repository = dataStoreRepository;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SaveOptionalNamePreference saveOptionalNamePreference;
        // Each run gets its own instance, so the preferences of one edit never carry over into
        // another.
        saveOptionalNamePreference = new SaveOptionalNamePreference(this.$value, this.repository, continuation);
        saveOptionalNamePreference.preferences = preferences;
        return saveOptionalNamePreference;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveOptionalNamePreference) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        String value = this.$value;
        // An empty string is not null, so it is stored as an empty value; only null clears the
        // key.
        if (value != null) {
            mutablePreferences.set(PreferenceKeys.authorizedFirebaseUserUuid, value);
        } else {
            mutablePreferences.remove(PreferenceKeys.authorizedFirebaseUserUuid);
        }
        return Unit.INSTANCE;
    }
}
