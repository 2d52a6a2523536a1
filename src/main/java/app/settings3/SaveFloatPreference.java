/*
 * Writes the captured float into a MutablePreferences under the alphaCoefficient key, replacing
 * any earlier value. create binds a copy of the value to one run's preferences, and invoke runs it
 * at once without suspending. Every run writes; nothing is ever removed.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveFloatPreference extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Captured once and copied into each instance that create builds.
     */
    public final float $value;

    public SaveFloatPreference(float value, Continuation continuation) {
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SaveFloatPreference saveFloatPreference;
        saveFloatPreference = new SaveFloatPreference(this.$value, continuation);
        saveFloatPreference.preferences = preferences;
        return saveFloatPreference;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveFloatPreference) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.alphaCoefficient, new Float(this.$value));
        return Unit.INSTANCE;
    }
}
