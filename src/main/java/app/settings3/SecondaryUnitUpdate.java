package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

/**
 * Edit block that sets the secondary readings unit.
 */
public final class SecondaryUnitUpdate extends Mb.j_2 implements Ub.n_2 {
    public Object preferences;
    public final ReadingsUnit unit;

    public SecondaryUnitUpdate(ReadingsUnit readingsUnit, Kb.c_2 continuation) {
        super(2, continuation);
        this.unit = readingsUnit;
    }

    @Override
    public final Kb.c_2 create(Object obj, Kb.c_2 continuation) {
        SecondaryUnitUpdate secondaryUnitUpdate = new SecondaryUnitUpdate(unit, continuation);
        secondaryUnitUpdate.preferences = obj;
        return secondaryUnitUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SecondaryUnitUpdate) create((MutablePreferences) obj, (Kb.c_2) obj2)).invokeSuspend(Hb.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Lb.a_2 coroutineSingletons = Lb.a_2.COROUTINE_SUSPENDED;
        Hb.n_2.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        Preferences.Key<Boolean> premiumMemberKey = PreferenceKeys.isPremiumMember;
        // Stores the enum name. A null unit throws, and SecondaryUnitRemoval undoes this write.
        mutablePreferences.set(PreferenceKeys.secondaryReadingsUnit, unit.name());
        return Hb.B_2.a;
    }
}
