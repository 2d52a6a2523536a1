/*
 * Edit block that stores the captured timestamps as one comma-separated string under
 * measurementTimestamps. invoke binds the MutablePreferences argument to a fresh copy through
 * create and runs invokeSuspend on it.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import java.util.ArrayList;

public final class MeasurementTimestampsWrite extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Must hold CharSequence elements; the cast to List<String> is unchecked, so a wrong element
     * type throws ClassCastException only while joining.
     */
    public final ArrayList timestamps;

    public MeasurementTimestampsWrite(ArrayList arrayList, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.timestamps = arrayList;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        MeasurementTimestampsWrite measurementTimestampsWrite = new MeasurementTimestampsWrite(timestamps, continuation);
        measurementTimestampsWrite.preferences = obj;
        return measurementTimestampsWrite;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MeasurementTimestampsWrite) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // After any failed resumption is rethrown, ["x", "y", "z"] is saved as "x,y,z"; an empty
        // list saves an empty string, and a comma inside an element becomes indistinguishable from
        // a separator.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) preferences).set(PreferenceKeys.measurementTimestamps, String.join(",", (java.util.List<String>) timestamps));
        return kotlin.Unit.INSTANCE;
    }
}
