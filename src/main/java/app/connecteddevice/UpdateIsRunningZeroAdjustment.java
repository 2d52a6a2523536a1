/*
 * Wraps the zero-adjustment-running flag in an immutable DeviceSettingsUpdate compared by value,
 * so repeated updates with the same flag are equal.
 */
package app.connecteddevice;


/**
 * Indicates whether the zero adjustment routine is running.
 *
 * @property isRunning True while the device executes zero adjustment.
 */
public final class UpdateIsRunningZeroAdjustment extends DeviceSettingsUpdate {
    public final boolean isRunning;

    public UpdateIsRunningZeroAdjustment(boolean isRunning) {
        this.isRunning = isRunning;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or differently typed argument fails this test, so equals returns false instead of
        // throwing.
        if (!(obj instanceof UpdateIsRunningZeroAdjustment)) {
            return false;
        }
        return this.isRunning == ((UpdateIsRunningZeroAdjustment) obj).isRunning;
    }

    @Override
    public final int hashCode() {
        // Yields 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isRunning);
    }

    @Override
    public final String toString() {
        return new StringBuilder("UpdateIsRunningZeroAdjustment(isRunning=").append(this.isRunning).append(")").toString();
    }
}
