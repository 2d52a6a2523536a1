/*
 * Immutable DeviceSettingsUpdate carrying the success-dialog visibility flag, with value-based
 * equals and hashCode over that single field.
 */
package app.connecteddevice;


/**
 * Shows a confirmation when diagnosis finishes successfully.
 *
 * @property show True to present the success dialog.
 */
public final class UpdateShowDeviceDiagnosisSuccessAlert extends DeviceSettingsUpdate {
    public final boolean show;

    public UpdateShowDeviceDiagnosisSuccessAlert(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and other update types, even those that also hold a show flag.
        if (!(obj instanceof UpdateShowDeviceDiagnosisSuccessAlert)) {
            return false;
        }
        return this.show == ((UpdateShowDeviceDiagnosisSuccessAlert) obj).show;
    }

    @Override
    public final int hashCode() {
        // Gives 1231 for true and 1237 for false, so equal updates hash alike.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return new StringBuilder("UpdateShowDeviceDiagnosisSuccessAlert(show=").append(this.show).append(")").toString();
    }
}
