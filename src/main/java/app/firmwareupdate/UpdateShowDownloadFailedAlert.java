/*
 * Immutable UpdateDialogEvent with one show flag; equality, hashing and the string form depend
 * only on it, so a true event and a false event are never equal.
 */
package app.firmwareupdate;

public final class UpdateShowDownloadFailedAlert extends UpdateDialogEvent {
    public final boolean show;

    public UpdateShowDownloadFailedAlert(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateShowDownloadFailedAlert)) {
            return false;
        }
        UpdateShowDownloadFailedAlert updateShowDownloadFailedAlert = (UpdateShowDownloadFailedAlert) other;
        return this.show == updateShowDownloadFailedAlert.show;
    }

    @Override
    public final int hashCode() {
        // Hashes follow Boolean.hashCode: 1231 for true, 1237 for false.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return EventText.appendTail(new StringBuilder("UpdateShowDownloadFailedAlert(show="),
                this.show, ")");
    }
}
