/*
 * Resumption state for DescriptorOperation.write, with a slot for a ByteData value. On resume it
 * records the result it was handed and calls write again with this object.
 */
package app.ble;

import continuations.ContinuationImpl;

import no.nordicsemi.android.kotlin.ble.core.errors.DeviceDisconnectedException;

import data.ByteData;

public final class DescriptorContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public DescriptorOperation owner;
   public ByteData value;
   public final DescriptorOperation owner2;

   public DescriptorContinuation(DescriptorOperation p0, ContinuationImpl p1) {
      super(p1);
      owner2 = p0;
   }

   @Override
   public final Object invokeSuspend(Object p0) throws DeviceDisconnectedException {
      result = p0;
      label |= Integer.MIN_VALUE;
      // Passes null as the first argument, so this object is the only state carried into the write
      // call.
      return owner2.write(null, this);
   }
}
