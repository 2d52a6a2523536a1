/*
 * Login event carrying whether the different-user alert should be visible; AuthEventLambda type 1
 * sends it with false to hide the alert. Equality, hash and text form depend only on that flag.
 */
package app.login;

public final class UpdateShowDifferentUserAlert extends LoginEvent {
    public final boolean isDifferentUserAlertVisible;

    public UpdateShowDifferentUserAlert(boolean isDifferentUserAlertVisible) {
        this.isDifferentUserAlertVisible = isDifferentUserAlertVisible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShowDifferentUserAlert)) {
            return false;
        }
        UpdateShowDifferentUserAlert updateShowDifferentUserAlert = (UpdateShowDifferentUserAlert) obj;
        // Events with the same flag are equal, so two hide requests compare equal even when they
        // are separate instances.
        return this.isDifferentUserAlertVisible == updateShowDifferentUserAlert.isDifferentUserAlertVisible;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isDifferentUserAlertVisible);
    }

    @Override
    public String toString() {
        // The text form names the value isVisible, not the field's full name.
        return new StringBuilder("UpdateShowDifferentUserAlert(isVisible=").append(this.isDifferentUserAlertVisible).append(")").toString();
    }
}
