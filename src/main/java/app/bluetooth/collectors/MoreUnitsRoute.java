/*
 * Singleton navigation route for the more-units screen, with a serializer created lazily and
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
public final class MoreUnitsRoute extends UnitsRoute {
    public static final MoreUnitsRoute INSTANCE = new MoreUnitsRoute();
    /**
     * Requested in PUBLICATION mode, where concurrent first calls may each run the initializer but
     * only one result is kept and returned from then on.
     */
    public static final Object serializerLazy2 = NavControllerFinder.lazy(LazyThreadSafetyMode.PUBLICATION, new ViewModelStoreKey(10));

    @Override
    public final boolean equals(Object o) {
        // Any MoreUnitsRoute is equal to any other, which matches the constant hashCode, so every
        // instance compares equal to INSTANCE.
        if (this == o) {
            return true;
        }
        if (!(o instanceof MoreUnitsRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 455469305;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy2).getValue();
    }

    @Override
    public final String toString() {
        return "MoreUnits";
    }
}
