package app.connecteddevice;


/**
 * Toggles the dialog that informs the user that an adjustment is required.
 *
 * @property show True to display the adjustment-needed dialog.
 */
public final class UpdateShowDeviceDiagnosisAdjustmentNecessaryAlert extends DeviceSettingsUpdate {
    public final boolean show;

    public UpdateShowDeviceDiagnosisAdjustmentNecessaryAlert(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShowDeviceDiagnosisAdjustmentNecessaryAlert)) {
            return false;
        }
        // Equality depends only on the show flag, so opposite toggles are never equal.
        return this.show == ((UpdateShowDeviceDiagnosisAdjustmentNecessaryAlert) obj).show;
    }

    @Override
    public final int hashCode() {
        // Only the flag is hashed, consistent with equals.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        // Produces text such as "UpdateShowDeviceDiagnosisAdjustmentNecessaryAlert(show=true)".
        return new StringBuilder("UpdateShowDeviceDiagnosisAdjustmentNecessaryAlert(show=").append(this.show).append(")").toString();
    }
}
