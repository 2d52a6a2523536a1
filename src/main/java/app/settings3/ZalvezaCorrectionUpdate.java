package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection;

/**
 * Edit block for the zalveza correction formula. A null correction removes the key instead
 * of storing a null.
 */
public final class ZalvezaCorrectionUpdate extends Mb.j_2 implements Ub.n_2 {
    public Object preferences;
    public final ZalvezaCorrection correction;
    public final SettingsRepository repository;

    public ZalvezaCorrectionUpdate(ZalvezaCorrection zalvezaCorrection, SettingsRepository settingsRepository, Kb.c_2 continuation) {
        super(2, continuation);
        this.correction = zalvezaCorrection;
        this.repository = settingsRepository;
    }

    @Override
    public final Kb.c_2 create(Object obj, Kb.c_2 continuation) {
        // Both captured values carry over, and only the preferences change for each run.
        ZalvezaCorrectionUpdate zalvezaCorrectionUpdate = new ZalvezaCorrectionUpdate(correction, repository, continuation);
        zalvezaCorrectionUpdate.preferences = obj;
        return zalvezaCorrectionUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ZalvezaCorrectionUpdate) create((MutablePreferences) obj, (Kb.c_2) obj2)).invokeSuspend(Hb.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Lb.a_2 coroutineSingletons = Lb.a_2.COROUTINE_SUSPENDED;
        Hb.n_2.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        // This key is loaded but not used below.
        Preferences.Key<Boolean> premiumMemberKey = PreferenceKeys.isPremiumMember;
        Preferences.Key<String> key = PreferenceKeys.zalvezaCorrectionFormula;
        ZalvezaCorrection zalvezaCorrection = correction;
        // The enum name is stored. Renaming a ZalvezaCorrection constant would leave values
        // already stored unmatched.
        String name = zalvezaCorrection != null ? zalvezaCorrection.name() : null;
        if (name == null) {
            // Removing the key makes readers see it as absent, the same state as before any value
            // was set.
            mutablePreferences.remove(key);
        } else {
            mutablePreferences.set(key, name);
        }
        return Hb.B_2.a;
    }
}
