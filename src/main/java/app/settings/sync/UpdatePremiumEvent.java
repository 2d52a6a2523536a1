/*
 * Settings event carrying a premium flag, compared and hashed by that flag alone.
 */
package app.settings.sync;

public final class UpdatePremiumEvent extends SettingsEvent {
    public final boolean isPremium;

    public UpdatePremiumEvent(boolean z) {
        this.isPremium = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatePremiumEvent)) {
            return false;
        }
        // Any other type, including a different SettingsEvent with the same flag value, is
        // unequal.
        return this.isPremium == ((UpdatePremiumEvent) obj).isPremium;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isPremium);
    }

    @Override
    public final String toString() {
        return "UpdateIsPremium(isPremium=" + this.isPremium + ")";
    }
}
