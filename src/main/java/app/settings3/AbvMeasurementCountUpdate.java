/*
 * Edit block that replaces the abvMeasurementCount string set with the captured list of numbers,
 * each saved as the decimal text of its long value. invoke builds a fresh copy through create,
 * which binds the MutablePreferences argument to it, and then runs invokeSuspend on that copy to
 * do the write.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class AbvMeasurementCountUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Each element must be a Number, or the cast in invokeSuspend throws ClassCastException; a
     * null element throws NullPointerException.
     */
    public final ArrayList abvMeasurementCounts;

    public AbvMeasurementCountUpdate(ArrayList arrayList, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.abvMeasurementCounts = arrayList;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        AbvMeasurementCountUpdate abvMeasurementCountUpdate = new AbvMeasurementCountUpdate(abvMeasurementCounts, continuation);
        abvMeasurementCountUpdate.preferences = obj;
        return abvMeasurementCountUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AbvMeasurementCountUpdate) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed on resumption is rethrown here, before anything is written.
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        Preferences.Key<Set<String>> key = PreferenceKeys.abvMeasurementCount;
        ArrayList arrayList = abvMeasurementCounts;
        // longValue drops fractions and the LinkedHashSet merges duplicates, so [3, 3.7, 5]
        // becomes {"3", "5"}; an empty list stores an empty set rather than removing the key.
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(String.valueOf(((Number) it.next()).longValue()));
        }
        mutablePreferences.set(key, new java.util.LinkedHashSet<String>(arrayList2));
        return kotlin.Unit.INSTANCE;
    }
}
