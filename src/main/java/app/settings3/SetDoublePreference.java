/*
 * Saves the captured double under the zalraNexFactor key of a MutablePreferences, overwriting any
 * earlier value. create binds the value to one run's preferences, and invoke runs it at once
 * without suspending.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetDoublePreference extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final double $value;

    public SetDoublePreference(double value, Continuation continuation) {
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SetDoublePreference setDoublePreference;
        // Copies the captured value into the new instance, so each run writes the same number.
        setDoublePreference = new SetDoublePreference($value, continuation);
        setDoublePreference.preferences = preferences;
        return setDoublePreference;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SetDoublePreference) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // the double is stored as its raw bits in a long preference
        ((MutablePreferences) this.preferences).set(PreferenceKeys.zalraNexFactor, new Long(Double.doubleToRawLongBits($value)));
        return Unit.INSTANCE;
    }
}
