/*
 * An UpdateDialogEvent with no fields that always reports show=true. Every instance equals every
 * other, hashes to Boolean.hashCode(true) and prints the same fixed string.
 */
package app.firmwareupdate;

public final class ShowUpdateFailedAlert extends UpdateDialogEvent {

    public ShowUpdateFailedAlert() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof ShowUpdateFailedAlert)) return false;
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "UpdateShowUpdateFailedAlert(show=true)";
    }
}
