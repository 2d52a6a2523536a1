/*
 * Immutable event setting whether the change-email alert is visible; SendEventAction sends true
 * for kind 4 and false for its default branch.
 */
package app.profile;

public final class UpdateShowChangeEmailAlert extends SettingsEvent {
    public final boolean showAlert;

    public UpdateShowChangeEmailAlert(boolean showAlert) {
        this.showAlert = showAlert;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another UpdateShowChangeEmailAlert with the same flag.
        return (obj instanceof UpdateShowChangeEmailAlert) && this.showAlert == ((UpdateShowChangeEmailAlert) obj).showAlert;
    }

    public int hashCode() {
        // Gives 1231 for true and 1237 for false, consistent with equals.
        return Boolean.hashCode(this.showAlert);
    }

    public String toString() {
        return new StringBuilder("UpdateShowChangeEmailAlert(showAlert=").append(this.showAlert).append(")").toString();
    }
}
