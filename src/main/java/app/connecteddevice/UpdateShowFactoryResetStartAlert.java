package app.connecteddevice;


/**
 * Controls whether the factory reset confirmation dialog is visible.
 *
 * @property show True to display the dialog prompting for factory reset confirmation.
 */
public final class UpdateShowFactoryResetStartAlert extends DeviceSettingsUpdate {
    public final boolean show;

    public UpdateShowFactoryResetStartAlert(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShowFactoryResetStartAlert)) {
            return false;
        }
        // Two events are equal exactly when both show or both hide the dialog.
        return this.show == ((UpdateShowFactoryResetStartAlert) obj).show;
    }

    @Override
    public final int hashCode() {
        // Only the flag feeds the hash, consistent with equals.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        // Renders text such as "UpdateShowFactoryResetStartAlert(show=false)".
        return new StringBuilder("UpdateShowFactoryResetStartAlert(show=").append(this.show).append(")").toString();
    }
}
