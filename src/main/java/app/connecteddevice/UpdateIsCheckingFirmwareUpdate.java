/*
 * Carries the firmware-check flag as an immutable DeviceSettingsUpdate whose equality depends only
 * on that flag, so two updates with the same value are interchangeable.
 */
package app.connecteddevice;


/**
 * Indicates whether the firmware update check is in progress.
 *
 * @property isChecking True while firmware availability is being queried.
 */
public final class UpdateIsCheckingFirmwareUpdate extends DeviceSettingsUpdate {
    public final boolean isChecking;

    public UpdateIsCheckingFirmwareUpdate(boolean isChecking) {
        this.isChecking = isChecking;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false instead of throwing.
        if (!(obj instanceof UpdateIsCheckingFirmwareUpdate)) {
            return false;
        }
        return this.isChecking == ((UpdateIsCheckingFirmwareUpdate) obj).isChecking;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode returns 1231 for true and 1237 for false, which keeps it consistent
        // with equals.
        return Boolean.hashCode(this.isChecking);
    }

    @Override
    public final String toString() {
        return new StringBuilder("UpdateIsCheckingFirmwareUpdate(isChecking=").append(this.isChecking).append(")").toString();
    }
}
