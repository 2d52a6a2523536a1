/*
 * Immutable event carrying one boolean for the error alert. Equality, hashing and the string form
 * depend only on that flag, so two events with the same flag are interchangeable.
 */
package app.rename;

public final class UpdateShowErrorAlert extends UiUpdate {
    public final boolean showErrorAlert;

    public UpdateShowErrorAlert(boolean showErrorAlert) {
        super();
        this.showErrorAlert = showErrorAlert;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateShowErrorAlert)) return false;
        UpdateShowErrorAlert that = (UpdateShowErrorAlert) other;
        if (this.showErrorAlert != that.showErrorAlert) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.showErrorAlert);
    }

    @Override
    public final String toString() {
        // A false flag prints as UpdateShowErrorAlert(showErrorAlert=false), which is the event
        // ViewModelActionLambda sends.
        return "UpdateShowErrorAlert(showErrorAlert=" + showErrorAlert + ")";
    }
}
