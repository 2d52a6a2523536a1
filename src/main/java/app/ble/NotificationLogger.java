/*
 * A suspend block that logs a BLE notification payload. create makes a new copy bound to the same
 * BleCharacteristic and stores the payload in value. invokeSuspend then passes that payload to the
 * owner's logger and finishes at once with Unit, without suspending.
 */
package app.ble;

import stdlib.ResultKt;
import stdlib.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import data.ByteData;

import functions.Function2;

public final class NotificationLogger extends SuspendLambda implements Function2 {
   public Object value;
   public final BleCharacteristic owner;

   public NotificationLogger(BleCharacteristic owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      NotificationLogger logger = new NotificationLogger(this.owner, completion);
      logger.value = value;
      return logger;
   }

   @Override
   public final Object invoke(Object data, Object completion) {
      // The first argument is cast to ByteData, so any other payload type fails with
      // ClassCastException before anything is logged.
      return ((NotificationLogger) this.create((ByteData) data, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ByteData data = (ByteData) this.value;
      this.owner.logger.log(data, "Notification received: {}");
      return Unit.INSTANCE;
   }
}
