/*
 * Preferences edit block that saves a PressureUnit under PreferenceKeys.pressureUnit as the
 * constant's name. invoke builds a copy through create and runs its body on the provided
 * MutablePreferences.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import com.jalrezo.masterapp.enums.PressureUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetPressureUnitEdit extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    /**
     * Captured at construction and copied by create, so every edit from this block writes the same
     * unit.
     */
    public final PressureUnit unit;
    public Object preferences;

    public SetPressureUnitEdit(PressureUnit pressureUnit, Continuation continuation) {
        super(2, continuation);
        this.unit = pressureUnit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps separate edits from sharing the preferences field.
        SetPressureUnitEdit setPressureUnitEdit = new SetPressureUnitEdit(this.unit, continuation);
        setPressureUnitEdit.preferences = obj;
        return setPressureUnitEdit;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, Continuation<? super Unit> continuation) {
        return ((SetPressureUnitEdit) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result. unit.name() is what gets stored, so renaming a constant
        // changes the saved text, and a null unit throws NullPointerException at name().
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.pressureUnit, this.unit.name());
        return Unit.INSTANCE;
    }
}
