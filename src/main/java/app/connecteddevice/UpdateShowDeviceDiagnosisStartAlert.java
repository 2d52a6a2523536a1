/*
 * Immutable DeviceSettingsUpdate holding one visibility flag, compared by that flag alone.
 * ActionWrapper sends it with true to open the dialog and false to close it.
 */
package app.connecteddevice;


/**
 * Marks the start confirmation dialog for device diagnosis.
 *
 * @property show True to present the diagnosis confirmation dialog.
 */
public final class UpdateShowDeviceDiagnosisStartAlert extends DeviceSettingsUpdate {
    public final boolean show;

    public UpdateShowDeviceDiagnosisStartAlert(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShowDeviceDiagnosisStartAlert)) {
            return false;
        }
        // Equality rests only on show, so every false update equals every other false update.
        return this.show == ((UpdateShowDeviceDiagnosisStartAlert) obj).show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        // Renders as UpdateShowDeviceDiagnosisStartAlert(show=false) for a hide.
        return new StringBuilder("UpdateShowDeviceDiagnosisStartAlert(show=").append(this.show).append(")").toString();
    }
}
