/*
 * Event that sets a single boolean flag, with value equality so that two events with the same flag
 * compare equal.
 */
package app.bluetooth.ui;

public final class UpdateShowMultipleDevicesSheet extends BluetoothEvent {
   public final boolean show;

   public UpdateShowMultipleDevicesSheet(boolean show) {
      this.show = show;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateShowMultipleDevicesSheet)) {
         return false;
      } else {
         UpdateShowMultipleDevicesSheet that = (UpdateShowMultipleDevicesSheet) other;
         return this.show == that.show;
      }
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives one fixed value for true and another for false, which keeps the
      // hash consistent with equality on show.
      return Boolean.hashCode(this.show);
   }

   @Override
   public final String toString() {
      return "UpdateShowMultipleDevicesSheet(show=" + this.show + ")";
   }
}
