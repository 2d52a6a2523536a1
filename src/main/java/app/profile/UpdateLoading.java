/*
 * Immutable event carrying the loading flag that LoadingEmitter sends for every collected state.
 */
package app.profile;

public final class UpdateLoading extends SettingsEvent {
    public final boolean isLoading;

    public UpdateLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another UpdateLoading with the same flag.
        return (obj instanceof UpdateLoading) && this.isLoading == ((UpdateLoading) obj).isLoading;
    }

    public int hashCode() {
        // Gives 1231 for true and 1237 for false, matching equals.
        return Boolean.hashCode(this.isLoading);
    }

    public String toString() {
        return new StringBuilder("UpdateLoading(isLoading=").append(this.isLoading).append(")").toString();
    }
}
