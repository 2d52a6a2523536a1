package app.connecteddevice;


/**
 * Tracks whether the factory reset routine is running.
 *
 * @property isRunning True while the factory reset command is in progress.
 */
public final class UpdateIsRunningFactoryReset extends DeviceSettingsUpdate {
    public final boolean isRunning;

    public UpdateIsRunningFactoryReset(boolean isRunning) {
        this.isRunning = isRunning;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateIsRunningFactoryReset)) {
            return false;
        }
        // Equality compares the running flag only, so start and stop events are always distinct.
        return this.isRunning == ((UpdateIsRunningFactoryReset) obj).isRunning;
    }

    @Override
    public final int hashCode() {
        // Hashes only the flag so equal events share a hash.
        return Boolean.hashCode(this.isRunning);
    }

    @Override
    public final String toString() {
        // Renders text such as "UpdateIsRunningFactoryReset(isRunning=true)".
        return new StringBuilder("UpdateIsRunningFactoryReset(isRunning=").append(this.isRunning).append(")").toString();
    }
}
