/*
 * Immutable event setting whether the change-password alert is visible; SendEventAction sends true
 * for kind 5 and false for kind 1.
 */
package app.profile;

public final class UpdateShowChangePasswordAlert extends SettingsEvent {
    public final boolean showAlert;

    public UpdateShowChangePasswordAlert(boolean showAlert) {
        this.showAlert = showAlert;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another UpdateShowChangePasswordAlert with the same flag.
        return (obj instanceof UpdateShowChangePasswordAlert) && this.showAlert == ((UpdateShowChangePasswordAlert) obj).showAlert;
    }

    public int hashCode() {
        // Gives 1231 for true and 1237 for false, consistent with equals.
        return Boolean.hashCode(this.showAlert);
    }

    public String toString() {
        return new StringBuilder("UpdateShowChangePasswordAlert(showAlert=").append(this.showAlert).append(")").toString();
    }
}
