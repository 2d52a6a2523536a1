/*
 * Event carrying one editing flag. Equality, hashCode and toString depend only on that boolean.
 */
package app.archive;

public final class UpdateIsEditingAction extends ArchiveAction {
    public final boolean isEditing;

    public UpdateIsEditingAction(boolean z) {
        this.isEditing = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateIsEditingAction)) {
            return false;
        }
        return this.isEditing == ((UpdateIsEditingAction) obj).isEditing;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode returns 1231 for true and 1237 for false, so the two values never share
        // a hash.
        return Boolean.hashCode(this.isEditing);
    }

    @Override
    public final String toString() {
        return "UpdateIsEditing(isEditing=" + this.isEditing + ")";
    }
}
