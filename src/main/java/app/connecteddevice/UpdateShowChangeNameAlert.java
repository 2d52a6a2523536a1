package app.connecteddevice;


/**
 * Controls visibility of the change-device-name alert.
 *
 * @property show True to display the alert, false to hide it.
 */
public final class UpdateShowChangeNameAlert extends DeviceSettingsUpdate {
    public final boolean show;

    public UpdateShowChangeNameAlert(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShowChangeNameAlert)) {
            return false;
        }
        // Events with matching flags are equal; a show and a hide never are.
        return this.show == ((UpdateShowChangeNameAlert) obj).show;
    }

    @Override
    public final int hashCode() {
        // Hashes the flag alone, matching equals.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        // Renders text such as "UpdateShowChangeNameAlert(show=false)".
        return new StringBuilder("UpdateShowChangeNameAlert(show=").append(this.show).append(")").toString();
    }
}
