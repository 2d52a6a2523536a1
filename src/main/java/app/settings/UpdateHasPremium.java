/*
 * Immutable event carrying one boolean. Two instances are equal exactly when their flags match,
 * and the hash is Boolean.hashCode, so true gives 1231 and false gives 1237. toString prints, for
 * example, UpdateHasPremium(hasPremium=true).
 */
package app.settings;

public final class UpdateHasPremium extends UiUpdate {
    public final boolean hasPremium;

    public UpdateHasPremium(boolean hasPremium) {
        this.hasPremium = hasPremium;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateHasPremium)) {
            return false;
        }
        return this.hasPremium == ((UpdateHasPremium) other).hasPremium;
    }

    public int hashCode() {
        return Boolean.hashCode(this.hasPremium);
    }

    public String toString() {
        return new StringBuilder("UpdateHasPremium(hasPremium=").append(this.hasPremium).append(")").toString();
    }
}
