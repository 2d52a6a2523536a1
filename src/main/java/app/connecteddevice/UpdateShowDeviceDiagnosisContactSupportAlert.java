package app.connecteddevice;


/**
 * Controls whether the user is prompted to contact support after device diagnosis.
 *
 * @property show True to surface the support dialog.
 */
public final class UpdateShowDeviceDiagnosisContactSupportAlert extends DeviceSettingsUpdate {
    public final boolean show;

    public UpdateShowDeviceDiagnosisContactSupportAlert(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShowDeviceDiagnosisContactSupportAlert)) {
            return false;
        }
        // Two events are equal exactly when they carry the same show value.
        return this.show == ((UpdateShowDeviceDiagnosisContactSupportAlert) obj).show;
    }

    @Override
    public final int hashCode() {
        // Hash uses only the flag so equal events hash alike.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        // Renders text such as "UpdateShowDeviceDiagnosisContactSupportAlert(show=false)".
        return new StringBuilder("UpdateShowDeviceDiagnosisContactSupportAlert(show=").append(this.show).append(")").toString();
    }
}
