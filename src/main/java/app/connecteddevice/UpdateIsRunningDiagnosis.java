/*
 * Immutable DeviceSettingsUpdate wrapping the diagnosis-running flag, with equals, hashCode and
 * toString all derived from that one field.
 */
package app.connecteddevice;


/**
 * Reflects whether the device diagnosis sequence is running.
 *
 * @property isRunning True while the diagnosis routine is active.
 */
public final class UpdateIsRunningDiagnosis extends DeviceSettingsUpdate {
    public final boolean isRunning;

    public UpdateIsRunningDiagnosis(boolean isRunning) {
        this.isRunning = isRunning;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateIsRunningDiagnosis)) {
            return false;
        }
        // Two instances are equal exactly when their flags agree; for example, two updates built
        // with true are equal.
        return this.isRunning == ((UpdateIsRunningDiagnosis) obj).isRunning;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isRunning);
    }

    @Override
    public final String toString() {
        // Produces text such as UpdateIsRunningDiagnosis(isRunning=true).
        return new StringBuilder("UpdateIsRunningDiagnosis(isRunning=").append(this.isRunning).append(")").toString();
    }
}
