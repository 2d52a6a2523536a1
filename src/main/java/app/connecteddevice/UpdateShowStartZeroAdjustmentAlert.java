package app.connecteddevice;


/**
 * Shows or hides the dialog asking the user to begin zero adjustment.
 *
 * @property show Whether the confirmation dialog should be displayed.
 */
public final class UpdateShowStartZeroAdjustmentAlert extends DeviceSettingsUpdate {
    public final boolean show;

    public UpdateShowStartZeroAdjustmentAlert(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShowStartZeroAdjustmentAlert)) {
            return false;
        }
        // Two instances are equal exactly when their flags match, so a hide event never equals a
        // show event of this type.
        return this.show == ((UpdateShowStartZeroAdjustmentAlert) obj).show;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: only the flag feeds the hash, so equal events always hash alike.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        // Renders the event as its class name with the flag, for example
        // "UpdateShowStartZeroAdjustmentAlert(show=true)".
        return new StringBuilder("UpdateShowStartZeroAdjustmentAlert(show=").append(this.show).append(")").toString();
    }
}
