/*
 * Event carrying a new list of device items, compared and hashed by the contents of that list.
 */
package app.bluetooth.ui;

import java.util.ArrayList;

public final class UpdateDevices extends BluetoothEvent {
   public final ArrayList devices;

   public UpdateDevices(ArrayList devices) {
      this.devices = devices;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateDevices)) {
         return false;
      } else {
         UpdateDevices that = (UpdateDevices) other;
         // List equality depends on order, so the same items in a different order give unequal
         // events.
         return this.devices.equals(that.devices);
      }
   }

   @Override
   public final int hashCode() {
      return this.devices.hashCode();
   }

   @Override
   public final String toString() {
      return "UpdateDevices(devices=" + this.devices + ")";
   }
}
