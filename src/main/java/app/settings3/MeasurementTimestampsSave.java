package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import java.util.ArrayList;

/**
 * Edit block that stores measurement timestamps as one comma-joined string.
 */
public final class MeasurementTimestampsSave extends Mb.j_2 implements Ub.n_2 {
    public Object preferences;
    public final ArrayList timestamps;

    public MeasurementTimestampsSave(ArrayList arrayList, Kb.c_2 continuation) {
        super(2, continuation);
        this.timestamps = arrayList;
    }

    @Override
    public final Kb.c_2 create(Object obj, Kb.c_2 continuation) {
        MeasurementTimestampsSave measurementTimestampsSave = new MeasurementTimestampsSave(timestamps, continuation);
        measurementTimestampsSave.preferences = obj;
        return measurementTimestampsSave;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MeasurementTimestampsSave) create((MutablePreferences) obj, (Kb.c_2) obj2)).invokeSuspend(Hb.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Lb.a_2 coroutineSingletons = Lb.a_2.COROUTINE_SUSPENDED;
        Hb.n_2.throwOnFailure(obj);
        ((MutablePreferences) preferences).set(PreferenceKeys.measurementTimestamps, kotlin.collections.u_2.a0(timestamps, ",", null, null, null, 62));
        return Hb.B_2.a;
    }
}
