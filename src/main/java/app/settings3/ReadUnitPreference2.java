/*
 * Combines a Preferences snapshot with a boolean into the secondary ReadingsUnit, or null. When
 * the boolean is false the result is null and the preferences are not read. Otherwise the stored
 * name is parsed, and a unit that isLabMeisterSunsetUnit flags for the current app's method-lib
 * flavour is replaced by the app config's default unit. invoke copies the pair into a fresh
 * instance, which is evaluated at once.
 */
package app.settings3;

import androidx.datastore.preferences.core.Preferences;

import com.jalrezo.masterapp.enums.JalreZoApp;

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ReadUnitPreference2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Preferences preferences;
    public boolean enabled;

    public ReadUnitPreference2(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object preferences, Object enabled, Object continuation) {
        boolean booleanValue = ((Boolean) enabled).booleanValue();
        ReadUnitPreference2 readUnitPreference2 = new ReadUnitPreference2(3, (Continuation) continuation);
        readUnitPreference2.preferences = (Preferences) preferences;
        readUnitPreference2.enabled = booleanValue;
        return readUnitPreference2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences preferences = this.preferences;
        boolean enabled = this.enabled;
        // Starts as null, so a missing key and an unknown name both end as null.
        ReadingsUnit readingsUnit = null;
        if (!enabled) {
            return null;
        }
        // The unit is stored by its enum constant name, so renaming a constant makes earlier saved
        // names parse to nothing.
        String unitName = (String) preferences.get(PreferenceKeys.secondaryReadingsUnit);
        if (unitName != null) {
            try {
                readingsUnit = ReadingsUnit.valueOf(unitName);
            } catch (Throwable e) {
                // an unknown stored name reads as no unit
            }
        }
        // The null check keeps the flavour test away from a missing unit. A parsed unit flagged
        // for the current flavour returns the app's default unit; an unflagged unit is returned as
        // stored.
        if (readingsUnit != null) {
            if (readingsUnit.isLabMeisterSunsetUnit(JalreZoApp.Companion.getCurrentApp().getMethodLibFlavour())) {
                readingsUnit = JalreZoApp.Companion.getCurrentApp().getAppConfig().getDefaultReadingsUnit();
            }
        }
        return readingsUnit;
    }
}
