/*
 * Singleton state for the case its class names; equality, hashing and text all treat every
 * instance as the one INSTANCE.
 */
package app.devices.add;

import app.batch.NavigationProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class MultipleDevicesFound extends DeviceState {

    public static final MultipleDevicesFound INSTANCE = new MultipleDevicesFound();

    public static final Object $cachedSerializer$delegate = y.c_2.z(LazyThreadSafetyMode.PUBLICATION, new NavigationProvider(25));

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with equals, since every instance of this final class
        // compares equal.
        return -572981972;
    }

    @Override
    public final String toString() {
        return "MultipleDevicesFound";
    }

    public final KSerializer serializer() {
        // Read through Lazy, so the serializer is built on the first call and the same one is
        // returned after.
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else return other instanceof MultipleDevicesFound;
    }
}
