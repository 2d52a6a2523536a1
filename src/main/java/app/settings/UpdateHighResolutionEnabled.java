/*
 * Immutable event carrying one boolean. Equality and hash depend only on that flag, so all
 * instances built with the same value are interchangeable as map keys.
 */
package app.settings;

public final class UpdateHighResolutionEnabled extends UiUpdate {
    public final boolean isEnabled;

    public UpdateHighResolutionEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateHighResolutionEnabled)) {
            return false;
        }
        return this.isEnabled == ((UpdateHighResolutionEnabled) other).isEnabled;
    }

    public int hashCode() {
        return Boolean.hashCode(this.isEnabled);
    }

    public String toString() {
        // The printed prefix is UpdateIsHighResolutionEnabled, which differs from the class name.
        return new StringBuilder("UpdateIsHighResolutionEnabled(isEnabled=").append(this.isEnabled).append(")").toString();
    }
}
