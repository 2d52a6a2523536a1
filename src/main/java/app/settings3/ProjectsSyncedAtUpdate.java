package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * Edit block for a DataStore preferences update that stores the projects sync time. The 2 passed
 * to the superclass is the arity: the receiver preferences plus the continuation.
 */
public final class ProjectsSyncedAtUpdate extends Mb.j_2 implements Ub.n_2 {
    public Object preferences;
    public final long projectsSyncedAt;

    public ProjectsSyncedAtUpdate(long projectsSyncedAt, Kb.c_2 continuation) {
        super(2, continuation);
        this.projectsSyncedAt = projectsSyncedAt;
    }

    @Override
    public final Kb.c_2 create(Object obj, Kb.c_2 continuation) {
        // Each run gets a fresh instance bound to the MutablePreferences handed in, so the
        // captured timestamp is reused and no per-run state is shared.
        ProjectsSyncedAtUpdate projectsSyncedAtUpdate = new ProjectsSyncedAtUpdate(projectsSyncedAt, continuation);
        projectsSyncedAtUpdate.preferences = obj;
        return projectsSyncedAtUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProjectsSyncedAtUpdate) create((MutablePreferences) obj, (Kb.c_2) obj2)).invokeSuspend(Hb.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Lb.a_2 coroutineSingletons = Lb.a_2.COROUTINE_SUSPENDED;
        Hb.n_2.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        Preferences.Key<Boolean> premiumMemberKey = PreferenceKeys.isPremiumMember;
        // The value is written as a boxed Long under projectsLastSyncedAtKey, and a later call
        // replaces any earlier value.
        mutablePreferences.set(PreferenceKeys.projectsLastSyncedAt, new Long(projectsSyncedAt));
        return Hb.B_2.a;
    }
}
