package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

/**
 * Edit block that stores the zalveza readings unit.
 */
public final class ZalvezaUnitUpdate extends Mb.j_2 implements Ub.n_2 {
    public Object preferences;
    public final ReadingsUnit unit;

    public ZalvezaUnitUpdate(ReadingsUnit readingsUnit, Kb.c_2 continuation) {
        super(2, continuation);
        this.unit = readingsUnit;
    }

    @Override
    public final Kb.c_2 create(Object obj, Kb.c_2 continuation) {
        ZalvezaUnitUpdate zalvezaUnitUpdate = new ZalvezaUnitUpdate(unit, continuation);
        zalvezaUnitUpdate.preferences = obj;
        return zalvezaUnitUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ZalvezaUnitUpdate) create((MutablePreferences) obj, (Kb.c_2) obj2)).invokeSuspend(Hb.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Lb.a_2 coroutineSingletons = Lb.a_2.COROUTINE_SUSPENDED;
        Hb.n_2.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        Preferences.Key<Boolean> premiumMemberKey = PreferenceKeys.isPremiumMember;
        // The stored value is the enum name. A null unit throws, and renaming a constant breaks
        // matching with stored values.
        mutablePreferences.set(PreferenceKeys.zalvezaReadingsUnit, unit.name());
        return Hb.B_2.a;
    }
}
