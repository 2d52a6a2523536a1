/*
 * Singleton navigation route for selecting a display unit, with a serializer created lazily and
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
public final class SelectDisplayUnitRoute extends UnitsRoute {
    public static final SelectDisplayUnitRoute INSTANCE = new SelectDisplayUnitRoute();
    /**
     * Requested in PUBLICATION mode, where concurrent first calls may each run the initializer but
     * only one result is kept and returned from then on.
     */
    public static final Object serializerLazy3 = NavControllerFinder.lazy(LazyThreadSafetyMode.PUBLICATION, new ViewModelStoreKey(11));

    @Override
    public final boolean equals(Object o) {
        // Any SelectDisplayUnitRoute is equal to any other, which matches the constant hashCode,
        // so every instance compares equal to INSTANCE.
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectDisplayUnitRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -7564375;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy3).getValue();
    }

    @Override
    public final String toString() {
        return "SelectDisplayUnit";
    }
}
