/*
 * Mutable sample of a float value at a long time, reused in place by VelocityTracker's ring
 * buffer, with value equality and a text form.
 */
package app.velocity;

import app.dispatch.MiscUtilsKt;

public final class TimedDataPoint {
    public float dataPoint;
    public long time;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimedDataPoint)) {
            return false;
        }
        TimedDataPoint other = (TimedDataPoint) obj;
        if (this.time != other.time) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode below.
        return Float.compare(this.dataPoint, other.dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dataPoint) + (Long.hashCode(this.time) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DataPointAtTime(time=");
        sb.append(this.time);
        sb.append(", dataPoint=");
        return MiscUtilsKt.appendFloatAndChar(sb, this.dataPoint, ')');
    }
}
