/*
 * Edit block that deletes the secondaryReadingsUnit entry so readers find no secondary unit at
 * all. It captures nothing, so create needs only the preferences to bind to a new instance.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class SecondaryUnitRemoval extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;

    /**
     * The arity goes to SuspendLambda; create always passes 2, matching the preferences and
     * continuation pair that invoke receives.
     */
    public SecondaryUnitRemoval(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SecondaryUnitRemoval secondaryUnitRemoval = new SecondaryUnitRemoval(2, continuation);
        secondaryUnitRemoval.preferences = obj;
        return secondaryUnitRemoval;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SecondaryUnitRemoval) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown here, so the entry is left in place in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        Preferences.Key<Boolean> premiumMemberKey = PreferenceKeys.isPremiumMember;
        // A cleared unit is recorded by removal rather than by an empty string;
        // SecondaryUnitUpdate is the matching writer.
        mutablePreferences.remove(PreferenceKeys.secondaryReadingsUnit);
        return kotlin.Unit.INSTANCE;
    }
}
