/*
 * Preferences edit block that stores a SortOption under PreferenceKeys.preferredProjectSortType as
 * its ordinal number. invoke copies the block via create and runs it on the supplied
 * MutablePreferences.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import com.jalrezo.masterapp.enums.SortOption;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetSortOptionEdit extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    /**
     * Passed to each copy by create, so every edit writes the same option.
     */
    public final SortOption option;
    public Object preferences;

    public SetSortOptionEdit(SortOption sortOption, Continuation continuation) {
        super(2, continuation);
        this.option = sortOption;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every invocation gets its own instance holding just that call's preferences.
        SetSortOptionEdit setSortOptionEdit = new SetSortOptionEdit(this.option, continuation);
        setSortOptionEdit.preferences = obj;
        return setSortOptionEdit;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, Continuation<? super Unit> continuation) {
        return ((SetSortOptionEdit) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The ordinal is stored, not the name. For example, the third constant of SortOption is
        // saved as 2, so reordering or inserting constants changes which option a saved number
        // refers to.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.preferredProjectSortType, new Integer(this.option.ordinal()));
        return Unit.INSTANCE;
    }
}
