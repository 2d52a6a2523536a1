/*
 * Immutable holder of one premium flag, with value equality, a Boolean-based hash and a text form
 * built from the flag.
 */
package app.auth;

public final class PremiumStatus2 {
    public final boolean isPremium;

    public PremiumStatus2(boolean z) {
        this.isPremium = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PremiumStatus2)) {
            return false;
        }
        PremiumStatus2 premiumStatus2 = (PremiumStatus2) obj;
        // Instances are equal only when both flags match; e.g. true and true are equal, true and
        // false are not. hashCode depends on the same flag.
        return this.isPremium == premiumStatus2.isPremium;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isPremium);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.auth.a_2.l(new StringBuilder("HasPremium(isPremium="), this.isPremium, ")");
    }
}
