/*
 * Edit block that sets showConfirmSmartRefSettings to false. It captures no values, so create
 * builds each new instance from the arity alone and binds the given preferences to it.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

public final class ShowConfirmSmartRefReset extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;

    /**
     * create always passes 2 here, the number of arguments invoke takes.
     */
    public ShowConfirmSmartRefReset(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ShowConfirmSmartRefReset showConfirmSmartRefReset = new ShowConfirmSmartRefReset(2, continuation);
        showConfirmSmartRefReset.preferences = obj;
        return showConfirmSmartRefReset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowConfirmSmartRefReset) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result, in which case the flag is not changed.
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        // False is written instead of removing the key, so a later read finds an explicit false,
        // not a missing value.
        mutablePreferences.set(PreferenceKeys.showConfirmSmartRefSettings, Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
