/*
 * Resumption state for BleCharacteristic.read. On resume it records the incoming result, sets the
 * top bit of label and calls read again with this object, so either of read's BLE errors can
 * surface here.
 */
package app.ble;

import continuations.ContinuationImpl;

import no.nordicsemi.android.kotlin.ble.core.errors.DeviceDisconnectedException;
import no.nordicsemi.android.kotlin.ble.core.errors.NotificationDescriptorNotFoundException;

public final class ReadContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public BleCharacteristic owner;
   public final BleCharacteristic owner2;

   public ReadContinuation(BleCharacteristic p0, ContinuationImpl p1) {
      super(p1);
      owner2 = p0;
   }

   @Override
   public final Object invokeSuspend(Object p0) throws DeviceDisconnectedException, NotificationDescriptorNotFoundException {
      result = p0;
      // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label stay
      // intact.
      label |= Integer.MIN_VALUE;
      return owner2.read(this);
   }
}
