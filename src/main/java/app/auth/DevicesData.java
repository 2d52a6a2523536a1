/*
 * Wraps a list of registered devices and bases equality, hash and text on that list alone.
 */
package app.auth;

import java.util.ArrayList;

public final class DevicesData {
    public final ArrayList registeredDevices;

    public DevicesData(ArrayList arrayList) {
        // Stores the caller's list itself, so later changes to that list show up here and in
        // equals and hashCode.
        this.registeredDevices = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DevicesData)) {
            return false;
        }
        DevicesData devicesData = (DevicesData) obj;
        // ArrayList equality compares elements in order, so the same devices in another order are
        // not equal; a null list throws here.
        if (!this.registeredDevices.equals(devicesData.registeredDevices)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.registeredDevices.hashCode();
    }

    @Override
    public final String toString() {
        return "DevicesData(registeredDevices=" + this.registeredDevices + ")";
    }
}
