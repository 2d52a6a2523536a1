/*
 * Immutable event setting whether the delete-account alert is visible; SendEventAction sends true
 * for kind 0 and false for kind 6.
 */
package app.profile;

public final class UpdateShowDeleteAccountAlert extends SettingsEvent {
    public final boolean showAlert;

    public UpdateShowDeleteAccountAlert(boolean showAlert) {
        this.showAlert = showAlert;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another UpdateShowDeleteAccountAlert with the same flag.
        return (obj instanceof UpdateShowDeleteAccountAlert) && this.showAlert == ((UpdateShowDeleteAccountAlert) obj).showAlert;
    }

    public int hashCode() {
        // Gives 1231 for true and 1237 for false, consistent with equals.
        return Boolean.hashCode(this.showAlert);
    }

    public String toString() {
        return new StringBuilder("UpdateShowDeleteAccountAlert(showAlert=").append(this.showAlert).append(")").toString();
    }
}
