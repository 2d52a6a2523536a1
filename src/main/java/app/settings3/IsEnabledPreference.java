/*
 * Combines a Preferences snapshot with a boolean into one Boolean. The result is true only when
 * the stored smart-ref confirm flag is unset or true, the boolean is true, and the current app's
 * config shows the smart-ref badge. invoke copies the pair into a fresh instance, and
 * invokeSuspend evaluates it without suspending.
 */
package app.settings3;

import androidx.datastore.preferences.core.Preferences;



import com.jalrezo.masterapp.enums.JalreZoApp;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class IsEnabledPreference extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Preferences preferences;
    public boolean enabled;

    public IsEnabledPreference(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object preferences, Object enabled, Object continuation) {
        boolean booleanValue = ((Boolean) enabled).booleanValue();
        IsEnabledPreference isEnabledPreference = new IsEnabledPreference(3, (Continuation) continuation);
        isEnabledPreference.preferences = (Preferences) preferences;
        isEnabledPreference.enabled = booleanValue;
        return isEnabledPreference.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences preferences = this.preferences;
        boolean enabled = this.enabled;
        // A missing key counts as true. Example: key absent, enabled true and badge on gives true,
        // while a stored false gives false whatever else holds.
        Boolean showConfirm = (Boolean) preferences.get(PreferenceKeys.showConfirmSmartRefSettings);
        // Short-circuit order means the app config is read only after the first two conditions
        // pass.
        if ((showConfirm == null ? true : showConfirm.booleanValue()) && enabled && JalreZoApp.Companion.getCurrentApp().getAppConfig().getShowSmartRefBadge()) {
            return new Boolean(true);
        }
        return new Boolean(false);
    }
}
