/*
 * Immutable UpdateDialogEvent carrying an int percent that alone determines equals, hashCode and
 * toString.
 */
package app.firmwareupdate;


public final class UpdateProgressPercent extends UpdateDialogEvent {
    public final int percent;

    public UpdateProgressPercent(int percent) {
        // Any int is accepted, including negatives and values over 100; nothing here clamps the
        // value.
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateProgressPercent)) {
            return false;
        }
        UpdateProgressPercent updateProgressPercent = (UpdateProgressPercent) other;
        return this.percent == updateProgressPercent.percent;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so percent 42 hashes to 42.
        return Integer.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return EventText.appendTail(new StringBuilder("UpdateProgressPercent(percent="), this.percent, ")");
    }
}
