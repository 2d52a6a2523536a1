package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Edit block that turns off the SmartRef settings confirmation.
 */
public final class ShowConfirmSmartRefReset extends Mb.j_2 implements Ub.n_2 {
    public Object preferences;

    public ShowConfirmSmartRefReset(int i, Kb.c_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Kb.c_2 create(Object obj, Kb.c_2 continuation) {
        // The arity is always 2, whatever was passed to the first instance.
        ShowConfirmSmartRefReset showConfirmSmartRefReset = new ShowConfirmSmartRefReset(2, continuation);
        showConfirmSmartRefReset.preferences = obj;
        return showConfirmSmartRefReset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowConfirmSmartRefReset) create((MutablePreferences) obj, (Kb.c_2) obj2)).invokeSuspend(Hb.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Lb.a_2 coroutineSingletons = Lb.a_2.COROUTINE_SUSPENDED;
        Hb.n_2.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        // Stores an explicit false rather than removing the key, so readers that use a default of
        // true see it turned off.
        mutablePreferences.set(PreferenceKeys.showConfirmSmartRefSettings, Boolean.FALSE);
        return Hb.B_2.a;
    }
}
