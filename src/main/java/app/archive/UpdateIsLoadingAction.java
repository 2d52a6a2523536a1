/*
 * Event carrying one loading flag. Two instances are equal exactly when their isLoading values
 * match.
 */
package app.archive;

public final class UpdateIsLoadingAction extends ArchiveAction {
    public final boolean isLoading;

    public UpdateIsLoadingAction(boolean z) {
        this.isLoading = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateIsLoadingAction)) {
            return false;
        }
        return this.isLoading == ((UpdateIsLoadingAction) obj).isLoading;
    }

    @Override
    public final int hashCode() {
        // true hashes to 1231 and false to 1237, so the hash agrees with equals.
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return "UpdateIsLoading(isLoading=" + this.isLoading + ")";
    }
}
