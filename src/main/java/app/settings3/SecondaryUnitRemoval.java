package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * Edit block that clears the secondary readings unit.
 */
public final class SecondaryUnitRemoval extends Mb.j_2 implements Ub.n_2 {
    public Object preferences;

    public SecondaryUnitRemoval(int i, Kb.c_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Kb.c_2 create(Object obj, Kb.c_2 continuation) {
        // The arity is fixed at 2 here, whatever value the original constructor was given.
        SecondaryUnitRemoval secondaryUnitRemoval = new SecondaryUnitRemoval(2, continuation);
        secondaryUnitRemoval.preferences = obj;
        return secondaryUnitRemoval;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SecondaryUnitRemoval) create((MutablePreferences) obj, (Kb.c_2) obj2)).invokeSuspend(Hb.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Lb.a_2 coroutineSingletons = Lb.a_2.COROUTINE_SUSPENDED;
        Hb.n_2.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        Preferences.Key<Boolean> premiumMemberKey = PreferenceKeys.isPremiumMember;
        // After removal, readers see the key as absent. Removing a key that is not set does
        // nothing.
        mutablePreferences.remove(PreferenceKeys.secondaryReadingsUnit);
        return Hb.B_2.a;
    }
}
