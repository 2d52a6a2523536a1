/*
 * Immutable value holding one instrument reading: a timestamp, a Celsius temperature and a
 * specific gravity. equals, hashCode and toString are all value-based, and two instances are equal
 * only when all three fields match.
 */
package app.data.serializers;

public final class InstrumentMeasurement {
    public final long measuredAt;
    public final double temperatureCelsius;
    public final double specificGravity;

    /**
     * Arguments come in the order temperature, gravity, time, which differs from the field order;
     * swapping the two doubles still compiles.
     */
    public InstrumentMeasurement(double temperatureCelsius, double specificGravity, long measuredAt) {
        super();
        this.temperatureCelsius = temperatureCelsius;
        this.specificGravity = specificGravity;
        this.measuredAt = measuredAt;
    }

    @Override
    public String toString() {
        return "InstrumentMeasurementObject(measuredAt=" + this.measuredAt + ", temperatureCelsius=" + this.temperatureCelsius + ", specificGravity=" + this.specificGravity + ')';
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain over measuredAt, then temperature, then gravity, so
        // objects that equals accepts get the same hash.
        return (java.lang.Long.hashCode(this.measuredAt) * 31 + java.lang.Double.hashCode(this.temperatureCelsius)) * 31 + java.lang.Double.hashCode(this.specificGravity);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InstrumentMeasurement)) {
            return false;
        } else {
            InstrumentMeasurement that = (InstrumentMeasurement) other;
            if (this.measuredAt != that.measuredAt) {
                return false;
            } else if (java.lang.Double.compare(this.temperatureCelsius, that.temperatureCelsius) != 0) {
                return false;
            } else {
                return java.lang.Double.compare(this.specificGravity, that.specificGravity) == 0;
            }
        }
    }
}
