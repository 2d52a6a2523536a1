/*
 * Abstract base of the units routes. Its Companion hands out the serializer held in
 * serializerLazy, which is built once on first request.
 */
package app.bluetooth.collectors;

import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

import app.compose.support.ViewModelStoreKey;
import app.navigation.NavControllerFinder;

@Serializable
public abstract class UnitsRoute {
    public static final RouteCompanion Companion = new RouteCompanion();
    /**
     * The companion's serializer() reads this holder. It is requested in PUBLICATION mode, so one
     * shared result is kept even if first calls race.
     */
    public static final Object serializerLazy = NavControllerFinder.lazy(LazyThreadSafetyMode.PUBLICATION, new ViewModelStoreKey(9));
}
