/*
 * Holds an immutable pair of offset and gain doubles with value equality; DEFAULT has offset 0.0
 * and gain 1.0.
 */
package com.jalrezo.masterapp.bluetooth.models;

public final class ZeroAdjustmentData {
    public static final ZeroAdjustmentData DEFAULT = new ZeroAdjustmentData(0.0d, 1.0d);
    public final double offset;
    public final double gain;

    public ZeroAdjustmentData(double offset, double gain) {
        this.offset = offset;
        this.gain = gain;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZeroAdjustmentData)) {
            return false;
        }
        ZeroAdjustmentData zeroAdjustmentData = (ZeroAdjustmentData) obj;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==.
        return Double.compare(this.offset, zeroAdjustmentData.offset) == 0 && Double.compare(this.gain, zeroAdjustmentData.gain) == 0;
    }

    @Override
    public final int hashCode() {
        // For DEFAULT this is 0 * 31 + 1072693248, since Double.hashCode(0.0) is 0 and
        // Double.hashCode(1.0) is 1072693248; int overflow simply wraps.
        return Double.hashCode(this.gain) + (Double.hashCode(this.offset) * 31);
    }

    @Override
    public final String toString() {
        return "ZeroAdjustmentData(offset=" + this.offset + ", gain=" + this.gain + ")";
    }
}
