package app.connecteddevice;


/**
 * Shows or hides the dialog that indicates zero adjustment completed.
 *
 * @property show Whether the success dialog should be displayed.
 */
public final class UpdateShowZeroAdjustmentSuccessAlert extends DeviceSettingsUpdate {
    public final boolean show;

    public UpdateShowZeroAdjustmentSuccessAlert(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShowZeroAdjustmentSuccessAlert)) {
            return false;
        }
        // Equality compares only the flag; any two events carrying the same value are
        // interchangeable.
        return this.show == ((UpdateShowZeroAdjustmentSuccessAlert) obj).show;
    }

    @Override
    public final int hashCode() {
        // Hashes the single flag so equal events land in the same bucket.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        // Produces text such as "UpdateShowZeroAdjustmentSuccessAlert(show=true)".
        return new StringBuilder("UpdateShowZeroAdjustmentSuccessAlert(show=").append(this.show).append(")").toString();
    }
}
