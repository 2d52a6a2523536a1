/*
 * Immutable DeviceSettingsUpdate for the factory reset success dialog, compared, hashed and
 * printed by its single show flag.
 */
package app.connecteddevice;


/**
 * Displays the alert after a successful factory reset.
 *
 * @property show True when the success dialog is visible.
 */
public final class UpdateShowFactoryResetSuccessAlert extends DeviceSettingsUpdate {
    public final boolean show;

    public UpdateShowFactoryResetSuccessAlert(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and every other update type, whatever their flag.
        if (!(obj instanceof UpdateShowFactoryResetSuccessAlert)) {
            return false;
        }
        // Instances are equal exactly when both flags match; for example, two updates built with
        // false are equal.
        return this.show == ((UpdateShowFactoryResetSuccessAlert) obj).show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        // Gives text such as UpdateShowFactoryResetSuccessAlert(show=true).
        return new StringBuilder("UpdateShowFactoryResetSuccessAlert(show=").append(this.show).append(")").toString();
    }
}
