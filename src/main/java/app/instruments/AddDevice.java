/*
 * Singleton device action whose serializer comes from NavigationProvider(18) and is built lazily.
 * Equality is by type: any AddDevice equals any other, and hashCode is a fixed constant so that
 * equal instances hash alike.
 */
package app.instruments;

import app.batch.NavigationProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AddDevice extends DeviceAction {

    public static final AddDevice INSTANCE = new AddDevice();
    /**
     * In PUBLICATION mode, racing threads may each build the serializer, but only the first value
     * stored is ever returned.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavigationProvider(18));

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final String toString() {
        return "AddDevice";
    }

    public final int hashCode() {
        return 337579907;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof AddDevice;
        }
        return true;
    }
}
