/*
 * Edit block that stores the captured long under projectsLastSyncedAt. invoke casts its first
 * argument to MutablePreferences, create copies the long into a new instance bound to those
 * preferences, and invokeSuspend on that copy writes it.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class ProjectsSyncedAtUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Stored exactly as given with no range check, so zero or negative values are written like any
     * other.
     */
    public final long projectsSyncedAt;

    public ProjectsSyncedAtUpdate(long projectsSyncedAt, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.projectsSyncedAt = projectsSyncedAt;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ProjectsSyncedAtUpdate projectsSyncedAtUpdate = new ProjectsSyncedAtUpdate(projectsSyncedAt, continuation);
        projectsSyncedAtUpdate.preferences = obj;
        return projectsSyncedAtUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProjectsSyncedAtUpdate) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed Result, so nothing is written in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        Preferences.Key<Boolean> premiumMemberKey = PreferenceKeys.isPremiumMember;
        // Boxed to Long to match the key's value type; any earlier value under this key is
        // replaced.
        mutablePreferences.set(PreferenceKeys.projectsLastSyncedAt, new Long(projectsSyncedAt));
        return kotlin.Unit.INSTANCE;
    }
}
