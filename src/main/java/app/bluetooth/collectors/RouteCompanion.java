/*
 * Returns the UnitsRoute serializer from its shared lazy holder, creating it on first use.
 */
package app.bluetooth.collectors;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class RouteCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) UnitsRoute.serializerLazy).getValue();
    }
}
