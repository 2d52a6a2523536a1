package app.devices.add;

import kotlinx.serialization.KSerializer;

/**
 * Serializer lookup that returns the existing BootloaderFoundSerializer.instance and builds
 * nothing.
 */
public final class AddDeviceDestinationCompanion {
    public final KSerializer serializer() {
        return BootloaderFoundSerializer.instance;
    }
}
