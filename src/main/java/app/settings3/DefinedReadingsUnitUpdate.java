/*
 * Edit block that writes the name of the captured ReadingsUnit under the definedReadingsUnit key.
 * invoke casts its first argument to MutablePreferences, create binds it to a new instance
 * carrying the same unit, and invokeSuspend runs on that instance.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

public final class DefinedReadingsUnitUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Must be non-null: invokeSuspend calls name() on it, so a null unit throws
     * NullPointerException before anything is written.
     */
    public final ReadingsUnit unit;

    public DefinedReadingsUnitUpdate(ReadingsUnit readingsUnit, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.unit = readingsUnit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        DefinedReadingsUnitUpdate definedReadingsUnitUpdate = new DefinedReadingsUnitUpdate(unit, continuation);
        definedReadingsUnitUpdate.preferences = obj;
        return definedReadingsUnitUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DefinedReadingsUnitUpdate) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        Preferences.Key<Boolean> premiumMemberKey = PreferenceKeys.isPremiumMember;
        // The constant's name is what gets saved, so reading it back needs a ReadingsUnit constant
        // with exactly that name; any earlier value is replaced.
        mutablePreferences.set(PreferenceKeys.definedReadingsUnit, unit.name());
        return kotlin.Unit.INSTANCE;
    }
}
