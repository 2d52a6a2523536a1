/*
 * Value error carrying the DeviceType that cannot be connected; equality compares the types by
 * identity.
 */
package app.bluetooth.connect;

import com.jalrezo.masterapp.enums.DeviceType;

public final class DeviceNotConnectable extends ConnectError {
    public final DeviceType deviceType;

    public DeviceNotConnectable(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DeviceNotConnectable)) {
            return false;
        }

        DeviceNotConnectable deviceNotConnectable = (DeviceNotConnectable) other;
        return this.deviceType == deviceNotConnectable.deviceType;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this needs a non-null deviceType, because a null one throws
        // NullPointerException here.
        return deviceType.hashCode();
    }

    @Override
    public String toString() {
        return "DeviceNotConnectable(deviceType=" + deviceType + ")";
    }
}
