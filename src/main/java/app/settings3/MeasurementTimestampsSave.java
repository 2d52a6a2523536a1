/*
 * Edit block that joins the captured timestamps list with commas and stores the one resulting
 * string under measurementTimestamps, replacing any earlier value.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import java.util.ArrayList;

public final class MeasurementTimestampsSave extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Elements must be CharSequence values; the List<String> cast is unchecked, so another element
     * type fails only inside String.join with ClassCastException.
     */
    public final ArrayList timestamps;

    public MeasurementTimestampsSave(ArrayList arrayList, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.timestamps = arrayList;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        MeasurementTimestampsSave measurementTimestampsSave = new MeasurementTimestampsSave(timestamps, continuation);
        measurementTimestampsSave.preferences = obj;
        return measurementTimestampsSave;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MeasurementTimestampsSave) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown first; then the join turns ["a", "b"] into "a,b", an
        // empty list into an empty string and a null element into "null", with no escaping of
        // commas inside elements.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) preferences).set(PreferenceKeys.measurementTimestamps, String.join(",", (java.util.List<String>) timestamps));
        return kotlin.Unit.INSTANCE;
    }
}
