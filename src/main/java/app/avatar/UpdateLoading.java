/*
 * Immutable event carrying one loading flag. equals and hashCode depend only on that flag, so two
 * events with the same value compare equal and hash alike, for example when checked for a change
 * or used as map keys.
 */
package app.avatar;

public final class UpdateLoading extends UiEvent {
    public final boolean isLoading;

    public UpdateLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateLoading)) {
            return false;
        }
        UpdateLoading updateLoading = (UpdateLoading) other;
        return this.isLoading == updateLoading.isLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return "UpdateLoading(isLoading=" + this.isLoading + ")";
    }
}
