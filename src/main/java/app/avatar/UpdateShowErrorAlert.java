/*
 * Immutable event carrying whether the error alert is shown. equals and hashCode depend only on
 * that flag. ClickHandler sends it with false for every kind except 0.
 */
package app.avatar;

public final class UpdateShowErrorAlert extends UiEvent {
    public final boolean showErrorAlert;

    public UpdateShowErrorAlert(boolean showErrorAlert) {
        this.showErrorAlert = showErrorAlert;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateShowErrorAlert)) {
            return false;
        }
        UpdateShowErrorAlert updateShowErrorAlert = (UpdateShowErrorAlert) other;
        return this.showErrorAlert == updateShowErrorAlert.showErrorAlert;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.showErrorAlert);
    }

    @Override
    public final String toString() {
        // For a false flag this gives "UpdateShowErrorAlert(showErrorAlert=false)".
        return "UpdateShowErrorAlert(showErrorAlert=" + this.showErrorAlert + ")";
    }
}
