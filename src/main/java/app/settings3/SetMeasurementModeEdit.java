/*
 * Preferences edit block that saves a MeasurementMode under PreferenceKeys.measurementMode as the
 * constant's name. invoke builds a copy through create and runs it on the MutablePreferences
 * given.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import com.jalrezo.masterapp.enums.MeasurementMode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetMeasurementModeEdit extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    /**
     * Handed to every copy by create, so all edits from this block store the same mode.
     */
    public final MeasurementMode mode;
    public Object preferences;

    public SetMeasurementModeEdit(MeasurementMode measurementMode, Continuation continuation) {
        super(2, continuation);
        this.mode = measurementMode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call keeps each edit's preferences field separate.
        SetMeasurementModeEdit setMeasurementModeEdit = new SetMeasurementModeEdit(this.mode, continuation);
        setMeasurementModeEdit.preferences = obj;
        return setMeasurementModeEdit;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, Continuation<? super Unit> continuation) {
        return ((SetMeasurementModeEdit) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result. mode.name() is stored, so renaming a constant changes
        // the text written, and a null mode throws NullPointerException at name().
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.measurementMode, this.mode.name());
        return Unit.INSTANCE;
    }
}
