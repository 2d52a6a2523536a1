/*
 * Resumption state for BleCharacteristic.enableNotifications, with a slot for a FlowViewModel. On
 * resume it calls that method again with null as the first argument and this object as the
 * continuation.
 */
package app.ble;

import continuations.ContinuationImpl;

import app.flow.FlowViewModel;

public final class NotifyContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public BleCharacteristic owner;
   public FlowViewModel flow;
   public final BleCharacteristic owner2;

   public NotifyContinuation(BleCharacteristic p0, ContinuationImpl p1) {
      super(p1);
      owner2 = p0;
   }

   @Override
   public final Object invokeSuspend(Object p0) {
      result = p0;
      label |= Integer.MIN_VALUE;
      return owner2.enableNotifications(null, this);
   }
}
