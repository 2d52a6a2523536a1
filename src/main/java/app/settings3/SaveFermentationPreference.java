/*
 * Edits a MutablePreferences so that the chosen FermentationEnum is stored by constant name under
 * the alcoholCalculationFormula key. A null fermentation removes the key instead, so later reads
 * see it as unset. create copies the captured fermentation and repository into a new instance
 * bound to one run's preferences. invoke runs create and then invokeSuspend at once, without
 * suspending.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.jalrezo.methods_library.fermentation.FermentationEnum;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveFermentationPreference extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Captured at construction and carried into every instance that create builds; may be null.
     */
    public final FermentationEnum $fermentation;
    public final SettingsRepository repository;

    public SaveFermentationPreference(FermentationEnum fermentationEnum, SettingsRepository dataStoreRepository, Continuation continuation) {
        super(2, continuation);
        this.$fermentation = fermentationEnum;
        this.repository = dataStoreRepository;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SaveFermentationPreference saveFermentationPreference;
        saveFermentationPreference = new SaveFermentationPreference(this.$fermentation, this.repository, continuation);
        saveFermentationPreference.preferences = preferences;
        return saveFermentationPreference;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // The cast means that passing a read-only Preferences throws ClassCastException before any
        // edit is made.
        return ((SaveFermentationPreference) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key<String> key = PreferenceKeys.alcoholCalculationFormula;
        FermentationEnum fermentationEnum = this.$fermentation;
        // Storing name() means the saved string is the constant's declared name, so renaming a
        // constant leaves older saved values without a match.
        String name = fermentationEnum == null ? null : fermentationEnum.name();
        if (name == null) {
            mutablePreferences.remove(key);
        } else {
            mutablePreferences.set(key, name);
        }
        return Unit.INSTANCE;
    }
}
