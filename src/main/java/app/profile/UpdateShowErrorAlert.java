/*
 * Immutable event setting error-alert visibility. The four state emitters send true for any
 * non-Loading failure, and SendEventAction kind 2 sends false.
 */
package app.profile;

public final class UpdateShowErrorAlert extends SettingsEvent {
    public final boolean isVisible;

    public UpdateShowErrorAlert(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another UpdateShowErrorAlert with the same flag.
        return (obj instanceof UpdateShowErrorAlert) && this.isVisible == ((UpdateShowErrorAlert) obj).isVisible;
    }

    public int hashCode() {
        // Gives 1231 for true and 1237 for false, consistent with equals.
        return Boolean.hashCode(this.isVisible);
    }

    public String toString() {
        return new StringBuilder("UpdateShowErrorAlert(isVisible=").append(this.isVisible).append(")").toString();
    }
}
