package app.devices.add;

import kotlinx.serialization.KSerializer;

/**
 * Serializer lookup that returns the existing ContactSupportSerializer.INSTANCE object.
 */
public final class DeviceDetailCompanion {
    public final KSerializer serializer() {
        return ContactSupportSerializer.INSTANCE;
    }
}
