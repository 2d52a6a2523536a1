/*
 * Login event carrying a loading flag, with value equality based on that flag alone.
 */
package app.login;

public final class UpdateLoading extends LoginEvent {
    public final boolean isLoading;

    public UpdateLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateLoading)) {
            return false;
        }
        UpdateLoading updateLoading = (UpdateLoading) obj;
        // Two events are equal only when they carry the same flag, so UpdateLoading(true) and
        // UpdateLoading(false) differ.
        return this.isLoading == updateLoading.isLoading;
    }

    @Override
    public int hashCode() {
        // The hash comes from the flag alone, which keeps it consistent with equals.
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public String toString() {
        return new StringBuilder("UpdateLoading(isLoading=").append(this.isLoading).append(")").toString();
    }
}
