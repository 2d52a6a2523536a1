/*
 * Event carrying one MeasurementMode, which may be null. Equality compares the two modes by
 * reference, hashCode returns 0 for null, and toString prints a null mode as
 * UpdateMeasurementMode(mode=null).
 */
package app.settings;

import com.jalrezo.masterapp.enums.MeasurementMode;

public final class UpdateMeasurementMode extends UiUpdate {
    public final MeasurementMode mode;

    public UpdateMeasurementMode(MeasurementMode measurementMode) {
        this.mode = measurementMode;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof UpdateMeasurementMode) && this.mode == ((UpdateMeasurementMode) other).mode;
    }

    public int hashCode() {
        MeasurementMode mode = this.mode;
        return mode == null ? 0 : mode.hashCode();
    }

    public String toString() {
        return "UpdateMeasurementMode(mode=" + this.mode + ")";
    }
}
