/*
 * Edit block that writes the captured ReadingsUnit's constant name under secondaryReadingsUnit.
 * invoke casts its first argument to MutablePreferences, create binds it to a new instance
 * carrying the same unit, and invokeSuspend runs on that instance.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

public final class SecondaryUnitUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Must be non-null because name() is called on it; clearing the secondary unit goes through
     * SecondaryUnitRemoval instead.
     */
    public final ReadingsUnit unit;

    public SecondaryUnitUpdate(ReadingsUnit readingsUnit, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.unit = readingsUnit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SecondaryUnitUpdate secondaryUnitUpdate = new SecondaryUnitUpdate(unit, continuation);
        secondaryUnitUpdate.preferences = obj;
        return secondaryUnitUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SecondaryUnitUpdate) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        Preferences.Key<Boolean> premiumMemberKey = PreferenceKeys.isPremiumMember;
        // The saved text is the constant's name, so reading it back needs a ReadingsUnit constant
        // of that exact name; any earlier value is replaced.
        mutablePreferences.set(PreferenceKeys.secondaryReadingsUnit, unit.name());
        return kotlin.Unit.INSTANCE;
    }
}
