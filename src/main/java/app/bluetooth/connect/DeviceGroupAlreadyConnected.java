/*
 * Value error carrying the DeviceGroup that is already connected. Two instances are equal exactly
 * when they hold the same group, compared by identity.
 */
package app.bluetooth.connect;

import com.jalrezo.masterapp.enums.DeviceGroup;

public final class DeviceGroupAlreadyConnected extends ConnectError {
    public final DeviceGroup deviceGroup;

    public DeviceGroupAlreadyConnected(DeviceGroup deviceGroup) {
        this.deviceGroup = deviceGroup;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DeviceGroupAlreadyConnected)) {
            return false;
        }

        DeviceGroupAlreadyConnected deviceGroupAlreadyConnected = (DeviceGroupAlreadyConnected) other;
        return this.deviceGroup == deviceGroupAlreadyConnected.deviceGroup;
    }

    @Override
    public int hashCode() {
        // A null group is allowed and hashes to 0, consistent with equals, under which two null
        // groups are equal.
        return (deviceGroup == null) ? 0 : deviceGroup.hashCode();
    }

    @Override
    public String toString() {
        return "DeviceGroupAlreadyConnected(deviceGroup=" + deviceGroup + ")";
    }
}
