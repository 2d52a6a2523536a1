/*
 * Value object holding a scan's optional device-group filter and a single-device flag, with
 * equality and hashing over both fields.
 */
package app.bluetooth.connect;

import com.jalrezo.masterapp.enums.DeviceGroup;

public final class ScanOptions {
    public final DeviceGroup filterDeviceGroup;
    public final boolean isSingleDeviceScan;

    public ScanOptions(DeviceGroup filterDeviceGroup, boolean isSingleDeviceScan) {
        this.filterDeviceGroup = filterDeviceGroup;
        this.isSingleDeviceScan = isSingleDeviceScan;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ScanOptions)) {
            return false;
        }

        ScanOptions params = (ScanOptions) other;

        if (this.filterDeviceGroup != params.filterDeviceGroup) {
            return false;
        }

        return this.isSingleDeviceScan == params.isSingleDeviceScan;
    }

    @Override
    public int hashCode() {
        // A null filter counts as 0, and the flag adds Boolean.hashCode (1231 for true, 1237 for
        // false). So a null filter with true hashes to 0 * 31 + 1231 = 1231.
        int result = (this.filterDeviceGroup == null) ? 0 : this.filterDeviceGroup.hashCode();
        result = 31 * result + Boolean.hashCode(this.isSingleDeviceScan);
        return result;
    }

    @Override
    public String toString() {
        return "Params(filterDeviceGroup=" + this.filterDeviceGroup + ", isSingleDeviceScan=" + this.isSingleDeviceScan + ")";
    }
}
