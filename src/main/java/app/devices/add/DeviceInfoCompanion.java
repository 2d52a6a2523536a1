package app.devices.add;

import kotlinx.serialization.KSerializer;

/**
 * Serializer lookup that returns ConnectInstrumentSerializer.INSTANCE as is.
 */
public final class DeviceInfoCompanion {
    public final KSerializer serializer() {
        return ConnectInstrumentSerializer.INSTANCE;
    }
}
