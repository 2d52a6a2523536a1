/*
 * Preferences edit block that stores the captured boolean under PreferenceKeys.debugPremium.
 * invoke runs a fresh copy, made by create, on the MutablePreferences it receives.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFlagEdit extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    /**
     * Captured at construction and copied by create, so each copy writes the same value.
     */
    public final boolean flag;
    public Object preferences;

    public SetFlagEdit(boolean z, Continuation continuation) {
        super(2, continuation);
        this.flag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance holding only that call's MutablePreferences.
        SetFlagEdit setFlagEdit = new SetFlagEdit(this.flag, continuation);
        setFlagEdit.preferences = obj;
        return setFlagEdit;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, Continuation<? super Unit> continuation) {
        return ((SetFlagEdit) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any write.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.debugPremium, Boolean.valueOf(this.flag));
        return Unit.INSTANCE;
    }
}
