/*
 * Immutable UpdateDialogEvent with a single isUpdating flag that alone drives equals, hashCode and
 * toString, so events are compared by value rather than identity.
 */
package app.firmwareupdate;

public final class UpdateIsUpdating extends UpdateDialogEvent {
    public final boolean isUpdating;

    public UpdateIsUpdating(boolean isUpdating) {
        this.isUpdating = isUpdating;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateIsUpdating)) {
            return false;
        }
        UpdateIsUpdating updateIsUpdating = (UpdateIsUpdating) other;
        return this.isUpdating == updateIsUpdating.isUpdating;
    }

    @Override
    public final int hashCode() {
        // Equal flags give equal hashes, 1231 for true and 1237 for false, as equals requires.
        return Boolean.hashCode(this.isUpdating);
    }

    @Override
    public final String toString() {
        return EventText.appendTail(new StringBuilder("UpdateIsUpdating(isUpdating="),
                this.isUpdating, ")");
    }
}
