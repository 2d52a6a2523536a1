/*
 * Preferences edit block that writes the captured boolean under
 * PreferenceKeys.higherResolutionEnabled. invoke builds a copy through create and runs its body
 * once on the supplied MutablePreferences.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetEnabledEdit extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    /**
     * Fixed at construction and handed to each copy by create, so all copies write the same value.
     */
    public final boolean enabled;
    public Object preferences;

    public SetEnabledEdit(boolean z, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every invocation gets its own instance, so its preferences field holds only that call's
        // argument.
        SetEnabledEdit setEnabledEdit = new SetEnabledEdit(this.enabled, continuation);
        setEnabledEdit.preferences = obj;
        return setEnabledEdit;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, Continuation<? super Unit> continuation) {
        return ((SetEnabledEdit) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is thrown here, leaving the preferences unchanged.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.higherResolutionEnabled, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
