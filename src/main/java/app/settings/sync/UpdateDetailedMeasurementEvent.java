/*
 * Settings event carrying whether detailed measurement is on; equals, hashCode and toString all
 * depend only on that flag.
 */
package app.settings.sync;

public final class UpdateDetailedMeasurementEvent extends SettingsEvent {
    public final boolean isDetailedMeasurement;

    public UpdateDetailedMeasurementEvent(boolean z) {
        this.isDetailedMeasurement = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateDetailedMeasurementEvent)) {
            return false;
        }
        return this.isDetailedMeasurement == ((UpdateDetailedMeasurementEvent) obj).isDetailedMeasurement;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, keeping the hash consistent
        // with equals.
        return Boolean.hashCode(this.isDetailedMeasurement);
    }

    @Override
    public final String toString() {
        return "UpdateIsDetailedMeasurement(isDetailedMeasurement=" + this.isDetailedMeasurement + ")";
    }
}
