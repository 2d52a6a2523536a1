/*
 * Login event carrying whether the error alert should be visible; AuthEventLambda type 2 sends it
 * with false. Equality, hash and text form depend only on the flag.
 */
package app.login;

public final class UpdateShowErrorAlert extends LoginEvent {
    public final boolean isErrorAlertVisible;

    public UpdateShowErrorAlert(boolean isErrorAlertVisible) {
        this.isErrorAlertVisible = isErrorAlertVisible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShowErrorAlert)) {
            return false;
        }
        UpdateShowErrorAlert updateShowErrorAlert = (UpdateShowErrorAlert) obj;
        // Equal only when both events carry the same visibility flag.
        return this.isErrorAlertVisible == updateShowErrorAlert.isErrorAlertVisible;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isErrorAlertVisible);
    }

    @Override
    public String toString() {
        // The text form shows the flag as isVisible.
        return new StringBuilder("UpdateShowErrorAlert(isVisible=").append(this.isErrorAlertVisible).append(")").toString();
    }
}
