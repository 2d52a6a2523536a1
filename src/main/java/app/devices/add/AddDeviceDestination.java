/*
 * A serializable navigation route for the add-device screen, used as one stateless instance whose
 * serializer is built lazily on first request.
 */
package app.devices.add;

import app.batch.NavigationProvider;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import util.NavControllerFinder;

@Serializable
public final class AddDeviceDestination extends SealedRoute {
    public static final AddDeviceDestination INSTANCE = new AddDeviceDestination();
    /**
     * Built through NavControllerFinder.lazy in PUBLICATION mode, with a NavigationProvider as the
     * source of the serializer.
     */
    public static final Object serializerLazy = NavControllerFinder.lazy(LazyThreadSafetyMode.PUBLICATION, new NavigationProvider(24));

    @Override
    public final boolean equals(Object obj) {
        // The type has no fields, so every AddDeviceDestination equals every other one.
        return this == obj || (obj instanceof AddDeviceDestination);
    }

    @Override
    public final int hashCode() {
        // A fixed hash code, which stays consistent with equals because all instances are equal.
        return -2099693472;
    }

    @Override
    public final String toString() {
        return "AddDevice";
    }

    public final KSerializer<AddDeviceDestination> serializer() {
        // Casts the stored object to Lazy and returns its value as the serializer.
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }
}
