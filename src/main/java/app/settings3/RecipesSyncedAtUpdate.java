/*
 * Edit block that writes the captured long under recipesLastSyncedAt. invoke binds the
 * MutablePreferences argument to a fresh copy through create, and invokeSuspend on that copy
 * performs the write.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class RecipesSyncedAtUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Written unchanged, without any range check; zero and negative values are accepted.
     */
    public final long recipesSyncedAt;

    public RecipesSyncedAtUpdate(long j, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.recipesSyncedAt = j;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        RecipesSyncedAtUpdate recipesSyncedAtUpdate = new RecipesSyncedAtUpdate(recipesSyncedAt, continuation);
        recipesSyncedAtUpdate.preferences = obj;
        return recipesSyncedAtUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecipesSyncedAtUpdate) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result on resumption is rethrown here, before the preferences are touched.
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        Preferences.Key<Boolean> premiumMemberKey = PreferenceKeys.isPremiumMember;
        // Boxed to Long, the key's value type; an earlier value under this key is overwritten.
        mutablePreferences.set(PreferenceKeys.recipesLastSyncedAt, new Long(recipesSyncedAt));
        return kotlin.Unit.INSTANCE;
    }
}
