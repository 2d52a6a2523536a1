/*
 * Preferences edit block that either stores a DisplayOption's constant name under
 * PreferenceKeys.loginType or removes that key when the option is null. invoke copies the block
 * through create and runs the copy once on the given MutablePreferences.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import app.account.DisplayOption;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetOptionalEnumEdit extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    /**
     * May be null, and null means clearing the entry.
     */
    public final DisplayOption value;
    public Object preferences;
    /**
     * Handed on unchanged by create to each copy.
     */
    public final SettingsRepository repository;

    public SetOptionalEnumEdit(DisplayOption displayOption, SettingsRepository settingsRepository, Continuation continuation) {
        super(2, continuation);
        this.value = displayOption;
        this.repository = settingsRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both captured values travel into the new instance, and only the preferences field
        // differs per call.
        SetOptionalEnumEdit setOptionalEnumEdit = new SetOptionalEnumEdit(this.value, this.repository, continuation);
        setOptionalEnumEdit.preferences = obj;
        return setOptionalEnumEdit;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, Continuation<? super Unit> continuation) {
        return ((SetOptionalEnumEdit) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before anything is written or removed.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        DisplayOption displayOption = this.value;
        // A non-null option writes its name(), so renaming a constant changes the stored text.
        // Null removes the key rather than writing anything, so afterwards the key is absent
        // instead of holding an empty value.
        if (displayOption != null) {
            mutablePreferences.set(PreferenceKeys.loginType, displayOption.name());
        } else {
            mutablePreferences.remove(PreferenceKeys.loginType);
        }
        return Unit.INSTANCE;
    }
}
