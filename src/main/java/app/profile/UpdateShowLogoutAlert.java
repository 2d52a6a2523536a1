/*
 * Immutable event setting whether the logout alert is visible, with value-based equality on that
 * single flag.
 */
package app.profile;

public final class UpdateShowLogoutAlert extends SettingsEvent {
    public final boolean isVisible;

    public UpdateShowLogoutAlert(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another UpdateShowLogoutAlert with the same flag.
        return (obj instanceof UpdateShowLogoutAlert) && this.isVisible == ((UpdateShowLogoutAlert) obj).isVisible;
    }

    public int hashCode() {
        // Gives 1231 for true and 1237 for false, so equal events share a hash.
        return Boolean.hashCode(this.isVisible);
    }

    public String toString() {
        return new StringBuilder("UpdateShowLogoutAlert(isVisible=").append(this.isVisible).append(")").toString();
    }
}
