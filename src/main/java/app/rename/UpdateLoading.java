/*
 * Immutable event carrying one loading flag. Two instances are equal exactly when their flags
 * match, and hashCode and toString are derived from that flag alone.
 */
package app.rename;

public final class UpdateLoading extends UiUpdate {
    public final boolean isLoading;

    public UpdateLoading(boolean isLoading) {
        super();
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateLoading)) return false;
        UpdateLoading that = (UpdateLoading) other;
        if (this.isLoading != that.isLoading) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: equal flags give equal hashes; for example, a true flag hashes
        // to 1231 and a false flag to 1237.
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return "UpdateLoading(isLoading=" + isLoading + ")";
    }
}
