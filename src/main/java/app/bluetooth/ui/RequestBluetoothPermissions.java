/*
 * Action value carrying the permission names to request, with equality, hash and text all taken
 * from that list.
 */
package app.bluetooth.ui;

import java.util.ArrayList;

public final class RequestBluetoothPermissions extends BluetoothAction {
   public final ArrayList<String> permissions;

   public RequestBluetoothPermissions(ArrayList<String> permissions) {
      this.permissions = permissions;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RequestBluetoothPermissions)) {
         return false;
      } else {
         RequestBluetoothPermissions that = (RequestBluetoothPermissions) other;
         // Equal only when both lists hold equal strings in the same order, because
         // ArrayList.equals compares element by element.
         return this.permissions.equals(that.permissions);
      }
   }

   @Override
   public final int hashCode() {
      return this.permissions.hashCode();
   }

   @Override
   public final String toString() {
      return "RequestBluetoothPermissions(permissions=" + this.permissions + ")";
   }
}
