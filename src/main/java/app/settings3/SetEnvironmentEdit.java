/*
 * Preferences edit block that saves a FirebaseEnvironment under PreferenceKeys.firebaseEnvironment
 * as its constant name. invoke creates a fresh copy and runs its invokeSuspend on the supplied
 * MutablePreferences.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import com.jalrezo.masterapp.firebase.FirebaseEnvironment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetEnvironmentEdit extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    /**
     * Passed unchanged by create into each copy, so every edit from this block writes the same
     * environment.
     */
    public final FirebaseEnvironment environment;
    public Object preferences;

    public SetEnvironmentEdit(FirebaseEnvironment firebaseEnvironment, Continuation continuation) {
        super(2, continuation);
        this.environment = firebaseEnvironment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A separate instance per call keeps each edit's preferences field apart.
        SetEnvironmentEdit setEnvironmentEdit = new SetEnvironmentEdit(this.environment, continuation);
        setEnvironmentEdit.preferences = obj;
        return setEnvironmentEdit;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, Continuation<? super Unit> continuation) {
        return ((SetEnvironmentEdit) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result. The value written is environment.name(), so renaming a
        // constant alters the stored string, and a null environment throws NullPointerException at
        // name().
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.firebaseEnvironment, this.environment.name());
        return Unit.INSTANCE;
    }
}
