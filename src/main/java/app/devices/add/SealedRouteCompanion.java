/*
 * Returns the serializer held in SealedRoute.cachedSerializer by casting the stored object to Lazy
 * and reading its value.
 */
package app.devices.add;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class SealedRouteCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) SealedRoute.cachedSerializer).getValue();
    }
}
