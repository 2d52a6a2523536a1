package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * Edit block that stores the recipes sync time under its own key, kept apart from the projects
 * sync time.
 */
public final class RecipesSyncedAtUpdate extends Mb.j_2 implements Ub.n_2 {
    public Object preferences;
    public final long recipesSyncedAt;

    public RecipesSyncedAtUpdate(long j, Kb.c_2 continuation) {
        super(2, continuation);
        this.recipesSyncedAt = j;
    }

    @Override
    public final Kb.c_2 create(Object obj, Kb.c_2 continuation) {
        // The new instance copies the captured time and takes the preferences passed to this run.
        RecipesSyncedAtUpdate recipesSyncedAtUpdate = new RecipesSyncedAtUpdate(recipesSyncedAt, continuation);
        recipesSyncedAtUpdate.preferences = obj;
        return recipesSyncedAtUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecipesSyncedAtUpdate) create((MutablePreferences) obj, (Kb.c_2) obj2)).invokeSuspend(Hb.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Lb.a_2 coroutineSingletons = Lb.a_2.COROUTINE_SUSPENDED;
        Hb.n_2.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        Preferences.Key<Boolean> premiumMemberKey = PreferenceKeys.isPremiumMember;
        // Overwrites the previous value, and the Long is boxed for the typed key.
        mutablePreferences.set(PreferenceKeys.recipesLastSyncedAt, new Long(recipesSyncedAt));
        return Hb.B_2.a;
    }
}
