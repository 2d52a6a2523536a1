/*
 * Event carrying one show-error flag. equals and hashCode compare only showError, and toString
 * prints it.
 */
package app.archive;

public final class UpdateShowErrorAction extends ArchiveAction {
    public final boolean showError;

    public UpdateShowErrorAction(boolean z) {
        this.showError = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShowErrorAction)) {
            return false;
        }
        return this.showError == ((UpdateShowErrorAction) obj).showError;
    }

    @Override
    public final int hashCode() {
        // Gives 1231 when showError is true and 1237 when it is false.
        return Boolean.hashCode(this.showError);
    }

    @Override
    public final String toString() {
        return "UpdateShowError(showError=" + this.showError + ")";
    }
}
