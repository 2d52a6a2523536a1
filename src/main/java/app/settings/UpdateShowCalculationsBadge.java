/*
 * Immutable event carrying one show flag. Instances are equal when their flags are equal, and
 * hashCode is Boolean.hashCode, giving 1231 for true and 1237 for false.
 */
package app.settings;

public final class UpdateShowCalculationsBadge extends UiUpdate {
    public final boolean show;

    public UpdateShowCalculationsBadge(boolean show) {
        this.show = show;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateShowCalculationsBadge)) {
            return false;
        }
        return this.show == ((UpdateShowCalculationsBadge) other).show;
    }

    public int hashCode() {
        return Boolean.hashCode(this.show);
    }

    public String toString() {
        return new StringBuilder("UpdateShowCalculationsBadge(show=").append(this.show).append(")").toString();
    }
}
