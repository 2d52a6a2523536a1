/*
 * Immutable event carrying the chosen DisplayOption for the login type.
 */
package app.profile;

import app.account.DisplayOption;

public final class UpdateLoginType extends SettingsEvent {
    public final DisplayOption loginType;

    public UpdateLoginType(DisplayOption displayOption) {
        this.loginType = displayOption;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares loginType by identity, so two equal events must hold the same DisplayOption
        // instance.
        return (obj instanceof UpdateLoginType) && this.loginType == ((UpdateLoginType) obj).loginType;
    }

    public int hashCode() {
        // Throws NullPointerException when loginType is null, while equals and toString accept
        // null.
        return this.loginType.hashCode();
    }

    public String toString() {
        return "UpdateLoginType(loginType=" + this.loginType + ")";
    }
}
