package app.devices.add;

import kotlinx.serialization.KSerializer;

/**
 * Serializer lookup that returns ConnectAPDeviceSerializer.instance and creates nothing.
 */
public final class ConnectApDeviceCompanion {
    public final KSerializer serializer() {
        return ConnectAPDeviceSerializer.instance;
    }
}
