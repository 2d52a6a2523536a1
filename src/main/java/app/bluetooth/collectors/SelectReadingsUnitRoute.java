/*
 * Singleton navigation route for selecting a readings unit, with a serializer created lazily and
 * shared by all callers.
 */
package app.bluetooth.collectors;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.compose.support.ViewModelStoreKey;
import app.navigation.NavControllerFinder;

@Serializable
public final class SelectReadingsUnitRoute extends UnitsRoute {
    public static final SelectReadingsUnitRoute INSTANCE = new SelectReadingsUnitRoute();
    /**
     * Requested in PUBLICATION mode, where concurrent first calls may each run the initializer but
     * only one result is kept and returned from then on.
     */
    public static final Object serializerLazy4 = NavControllerFinder.lazy(LazyThreadSafetyMode.PUBLICATION, new ViewModelStoreKey(12));

    @Override
    public final boolean equals(Object o) {
        // Any SelectReadingsUnitRoute is equal to any other, which matches the constant hashCode,
        // so every instance compares equal to INSTANCE.
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectReadingsUnitRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1153216424;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy4).getValue();
    }

    @Override
    public final String toString() {
        return "SelectReadingsUnit";
    }
}
