/*
 * Immutable UpdateDialogEvent with a single show flag; two instances are equal exactly when their
 * flags match, and hashCode and toString use the same flag.
 */
package app.firmwareupdate;

public final class UpdateShowSuccess extends UpdateDialogEvent {
    public final boolean show;

    public UpdateShowSuccess(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateShowSuccess)) {
            return false;
        }
        UpdateShowSuccess updateShowSuccess = (UpdateShowSuccess) other;
        return this.show == updateShowSuccess.show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        // The prefix, the flag and the closing parenthesis are handed to EventText.appendTail to
        // form the result.
        return EventText.appendTail(new StringBuilder("UpdateShowSuccess(show="), this.show,
                ")");
    }
}
