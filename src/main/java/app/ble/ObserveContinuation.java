/*
 * Resumption state for BleCharacteristic.observe. On resume it stores the value it was handed,
 * sets the top bit of label and calls observe with this object.
 */
package app.ble;

import continuations.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public BleCharacteristic owner;
   public final BleCharacteristic owner2;

   public ObserveContinuation(BleCharacteristic p0, ContinuationImpl p1) {
      super(p1);
      owner2 = p0;
   }

   @Override
   public final Object invokeSuspend(Object p0) {
      result = p0;
      label |= Integer.MIN_VALUE;
      return owner2.observe(this);
   }
}
