/*
 * Scan error listing missing permission strings, with value equality on that list.
 */
package app.bluetooth.connect;

import java.util.ArrayList;

public final class MissingPermissions extends PermissionError {
    public final ArrayList<String> permissions;

    public MissingPermissions(ArrayList<String> permissions) {
        this.permissions = permissions;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MissingPermissions)) {
            return false;
        }

        MissingPermissions missingPermissions = (MissingPermissions) other;
        // ArrayList equality goes element by element in order, so the same permissions in another
        // order are not equal. A null list makes equals and hashCode throw NullPointerException.
        return permissions.equals(missingPermissions.permissions);
    }

    @Override
    public int hashCode() {
        return permissions.hashCode();
    }

    @Override
    public String toString() {
        return "MissingBluetoothPermissions(permissions=" + permissions + ")";
    }
}
