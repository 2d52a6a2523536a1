package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

/**
 * Edit block that stores the defined readings unit.
 */
public final class DefinedReadingsUnitUpdate extends Mb.j_2 implements Ub.n_2 {
    public Object preferences;
    public final ReadingsUnit unit;

    public DefinedReadingsUnitUpdate(ReadingsUnit readingsUnit, Kb.c_2 continuation) {
        super(2, continuation);
        this.unit = readingsUnit;
    }

    @Override
    public final Kb.c_2 create(Object obj, Kb.c_2 continuation) {
        DefinedReadingsUnitUpdate definedReadingsUnitUpdate = new DefinedReadingsUnitUpdate(unit, continuation);
        definedReadingsUnitUpdate.preferences = obj;
        return definedReadingsUnitUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DefinedReadingsUnitUpdate) create((MutablePreferences) obj, (Kb.c_2) obj2)).invokeSuspend(Hb.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Lb.a_2 coroutineSingletons = Lb.a_2.COROUTINE_SUSPENDED;
        Hb.n_2.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        Preferences.Key<Boolean> premiumMemberKey = PreferenceKeys.isPremiumMember;
        // The enum constant name is what gets stored. Renaming a ReadingsUnit constant makes
        // values already stored stop matching it. A null unit throws here.
        mutablePreferences.set(PreferenceKeys.definedReadingsUnit, unit.name());
        return Hb.B_2.a;
    }
}
