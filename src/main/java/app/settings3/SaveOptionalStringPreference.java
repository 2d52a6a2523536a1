/*
 * Keeps the authToken entry of a MutablePreferences in step with one captured string. A non-null
 * string overwrites the entry, and null deletes it, so later reads see no token rather than an
 * empty one. create pairs the captured string and repository with the preferences of one edit, and
 * invoke runs that edit straight away.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveOptionalStringPreference extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final String $value;
    public final SettingsRepository repository;

    public SaveOptionalStringPreference(String value, SettingsRepository dataStoreRepository, Continuation continuation) {
        super(2, continuation);
        this.$value = value;
        this.repository = dataStoreRepository;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SaveOptionalStringPreference saveOptionalStringPreference;
        // A fresh instance per edit stops the preferences field from being shared between edits.
        saveOptionalStringPreference = new SaveOptionalStringPreference(this.$value, this.repository, continuation);
        saveOptionalStringPreference.preferences = preferences;
        return saveOptionalStringPreference;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveOptionalStringPreference) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        String value = this.$value;
        // Only null removes the entry; an empty string is still written as a value.
        if (value != null) {
            mutablePreferences.set(PreferenceKeys.authToken, value);
        } else {
            mutablePreferences.remove(PreferenceKeys.authToken);
        }
        return Unit.INSTANCE;
    }
}
