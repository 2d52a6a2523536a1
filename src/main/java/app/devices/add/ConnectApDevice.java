/*
 * A serializable navigation route that carries one DeviceGroup and is compared and hashed by that
 * group alone. $childSerializers supplies the enum serializer for the field, built from every
 * DeviceGroup value. The second constructor takes a bit mask of which fields were present.
 */
package app.devices.add;

import com.jalrezo.masterapp.enums.DeviceGroup;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public final class ConnectApDevice extends SealedRoute {
    public static final ConnectApDeviceCompanion Companion = new ConnectApDeviceCompanion();
    public static final KSerializer[] $childSerializers = {EnumsKt.createSimpleEnumSerializer("com.jalrezo.masterapp.enums.DeviceGroup", DeviceGroup.values())};
    public final DeviceGroup deviceGroup;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Enum constants are single instances, so comparing them with == is enough for equality.
        return (obj instanceof ConnectApDevice) && this.deviceGroup == ((ConnectApDevice) obj).deviceGroup;
    }

    @Override
    public final int hashCode() {
        DeviceGroup deviceGroup = this.deviceGroup;
        // A null group hashes to 0, which keeps equal routes with null groups at the same hash.
        if (deviceGroup == null) {
            return 0;
        }
        return deviceGroup.hashCode();
    }

    @Override
    public final String toString() {
        return "ConnectAPDevice(deviceGroup=" + this.deviceGroup + ')';
    }

    public ConnectApDevice(DeviceGroup deviceGroup) {
        this.deviceGroup = deviceGroup;
    }

    public ConnectApDevice(int seen, DeviceGroup deviceGroup) {
        // Example: seen = 1 keeps the given group, while seen = 0 or seen = 2 sets the field to
        // null whatever group was passed.
        if ((seen & 1) == 0) {
            this.deviceGroup = null;
        } else {
            this.deviceGroup = deviceGroup;
        }
    }
}
