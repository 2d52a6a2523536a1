/*
 * Login event carrying whether the password-reset success alert should be visible. AuthEventLambda
 * sends it with false for type 3 and for any code above 2. Equality, hash and text form depend
 * only on that flag.
 */
package app.login;

public final class UpdateShowPasswordResetSuccessAlert extends LoginEvent {
    public final boolean isPasswordResetSuccessAlertVisible;

    public UpdateShowPasswordResetSuccessAlert(boolean isPasswordResetSuccessAlertVisible) {
        this.isPasswordResetSuccessAlertVisible = isPasswordResetSuccessAlertVisible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShowPasswordResetSuccessAlert)) {
            return false;
        }
        UpdateShowPasswordResetSuccessAlert updateShowPasswordResetSuccessAlert = (UpdateShowPasswordResetSuccessAlert) obj;
        // Equal only when both events carry the same visibility flag, whichever instance they are.
        return this.isPasswordResetSuccessAlertVisible == updateShowPasswordResetSuccessAlert.isPasswordResetSuccessAlertVisible;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isPasswordResetSuccessAlertVisible);
    }

    @Override
    public String toString() {
        // The text form shows the flag as isVisible, not the field's full name.
        return new StringBuilder("UpdateShowPasswordResetSuccessAlert(isVisible=").append(this.isPasswordResetSuccessAlertVisible).append(")").toString();
    }
}
