/*
 * Value wrapper around a list of InstrumentMeasurement objects; equals, hashCode and toString all
 * delegate to that list.
 */
package app.data.serializers;

import java.util.List;

public final class InstrumentMeasurementsList {
    /**
     * Declared as Object, so readers must cast it back to List. A null value makes hashCode and
     * equals throw NullPointerException.
     */
    public final Object measurements;

    public InstrumentMeasurementsList(List<InstrumentMeasurement> measurements) {
        super();
        this.measurements = measurements;
    }

    @Override
    public String toString() {
        return "InstrumentMeasurementsList(measurements=" + this.measurements + ')';
    }

    @Override
    public int hashCode() {
        return this.measurements.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InstrumentMeasurementsList)) {
            return false;
        } else {
            InstrumentMeasurementsList that = (InstrumentMeasurementsList) other;
            return this.measurements.equals(that.measurements);
        }
    }
}
