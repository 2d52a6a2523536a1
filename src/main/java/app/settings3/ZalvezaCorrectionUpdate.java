/*
 * Edit block that writes the captured ZalvezaCorrection's constant name under
 * zalvezaCorrectionFormula, or deletes that entry when the correction is null. invoke casts its
 * first argument to MutablePreferences, create binds it to a new instance carrying the same
 * correction and repository, and invokeSuspend on that instance performs the single write or
 * removal.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection;

/**
 * Edit block for the zalveza correction formula. A null correction removes the key instead
 * of storing a null.
 */
public final class ZalvezaCorrectionUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    public final ZalvezaCorrection correction;
    public final SettingsRepository repository;

    public ZalvezaCorrectionUpdate(ZalvezaCorrection zalvezaCorrection, SettingsRepository settingsRepository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.correction = zalvezaCorrection;
        this.repository = settingsRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Both captured fields are passed on, so the copy that runs holds the same values as the
        // instance invoke was called on.
        ZalvezaCorrectionUpdate zalvezaCorrectionUpdate = new ZalvezaCorrectionUpdate(correction, repository, continuation);
        zalvezaCorrectionUpdate.preferences = obj;
        return zalvezaCorrectionUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ZalvezaCorrectionUpdate) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed on resumption is rethrown here, before the key is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        Preferences.Key<Boolean> premiumMemberKey = PreferenceKeys.isPremiumMember;
        Preferences.Key<String> key = PreferenceKeys.zalvezaCorrectionFormula;
        ZalvezaCorrection zalvezaCorrection = correction;
        // The enum name is stored. Renaming a ZalvezaCorrection constant would leave values
        // already stored unmatched.
        String name = zalvezaCorrection != null ? zalvezaCorrection.name() : null;
        // A constant X is saved as the text "X"; a null correction removes the key, so a later
        // read finds no value rather than a stale name.
        if (name == null) {
            mutablePreferences.remove(key);
        } else {
            mutablePreferences.set(key, name);
        }
        return kotlin.Unit.INSTANCE;
    }
}
