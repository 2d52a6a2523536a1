/*
 * Resumption state for BleCharacteristic.subscribe, with slots for a source ByteData and a
 * ResponseType. On resume it calls subscribe with null for both leading arguments and this object
 * as the continuation.
 */
package app.ble;

import continuations.ContinuationImpl;

import response.ResponseType;

import data.ByteData;

public final class SubscribeContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public BleCharacteristic owner;
   public ByteData source;
   public ResponseType state;
   public final BleCharacteristic owner2;

   public SubscribeContinuation(BleCharacteristic p0, ContinuationImpl p1) {
      super(p1);
      owner2 = p0;
   }

   @Override
   public final Object invokeSuspend(Object p0) {
      result = p0;
      label |= Integer.MIN_VALUE;
      return owner2.subscribe(null, null, this);
   }
}
