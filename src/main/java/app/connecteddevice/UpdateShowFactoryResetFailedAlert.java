package app.connecteddevice;


/**
 * Displays the alert that reports a factory reset failure.
 *
 * @property show True when the failure dialog is visible.
 */
public final class UpdateShowFactoryResetFailedAlert extends DeviceSettingsUpdate {
    public final boolean show;

    public UpdateShowFactoryResetFailedAlert(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShowFactoryResetFailedAlert)) {
            return false;
        }
        // Equality rests on the show flag alone, so opposite toggles differ.
        return this.show == ((UpdateShowFactoryResetFailedAlert) obj).show;
    }

    @Override
    public final int hashCode() {
        // Hashes only the flag, matching equals.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        // Produces text such as "UpdateShowFactoryResetFailedAlert(show=true)".
        return new StringBuilder("UpdateShowFactoryResetFailedAlert(show=").append(this.show).append(")").toString();
    }
}
