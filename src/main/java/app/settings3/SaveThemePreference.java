/*
 * Saves the chosen AppTheme into a MutablePreferences as its integer mode under the appTheming
 * key, overwriting any earlier value. create binds the captured theme to one run's preferences,
 * and invoke runs it at once without suspending.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import com.jalrezo.masterapp.enums.AppTheme;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveThemePreference extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Captured once and copied into every instance that create builds.
     */
    public final AppTheme $theme;

    public SaveThemePreference(AppTheme appTheme, Continuation continuation) {
        super(2, continuation);
        this.$theme = appTheme;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SaveThemePreference saveThemePreference;
        saveThemePreference = new SaveThemePreference(this.$theme, continuation);
        saveThemePreference.preferences = preferences;
        return saveThemePreference;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveThemePreference) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.appTheming, new Integer(this.$theme.getMode()));
        return Unit.INSTANCE;
    }
}
