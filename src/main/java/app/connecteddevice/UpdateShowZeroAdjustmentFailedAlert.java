package app.connecteddevice;


/**
 * Shows or hides the dialog that signals a failed zero adjustment.
 *
 * @property show Whether the failure dialog should be displayed.
 */
public final class UpdateShowZeroAdjustmentFailedAlert extends DeviceSettingsUpdate {
    public final boolean show;

    public UpdateShowZeroAdjustmentFailedAlert(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShowZeroAdjustmentFailedAlert)) {
            return false;
        }
        // Equality depends on the flag alone, so two hide events compare equal and two opposite
        // events never do.
        return this.show == ((UpdateShowZeroAdjustmentFailedAlert) obj).show;
    }

    @Override
    public final int hashCode() {
        // Hash uses only the flag to stay consistent with equals.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        // Produces text such as "UpdateShowZeroAdjustmentFailedAlert(show=false)" for logs and
        // debugging.
        return new StringBuilder("UpdateShowZeroAdjustmentFailedAlert(show=").append(this.show).append(")").toString();
    }
}
