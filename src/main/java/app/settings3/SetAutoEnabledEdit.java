/*
 * Preferences edit block that stores the captured boolean under PreferenceKeys.isPremiumMember.
 * invoke copies the block through create and runs the copy once on the given MutablePreferences.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetAutoEnabledEdit extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    /**
     * Captured at construction and passed on by create, so every copy writes the same value.
     */
    public final boolean enabled;
    public Object preferences;

    public SetAutoEnabledEdit(boolean z, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create yields a separate instance with its own preferences field, so repeated
        // invocations don't interfere.
        SetAutoEnabledEdit setAutoEnabledEdit = new SetAutoEnabledEdit(this.enabled, continuation);
        setAutoEnabledEdit.preferences = obj;
        return setAutoEnabledEdit;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, Continuation<? super Unit> continuation) {
        return ((SetAutoEnabledEdit) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, and in that case nothing is written.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.isPremiumMember, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
