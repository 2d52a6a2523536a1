/*
 * A suspend block that takes a flow collector and never produces a value. Running it first
 * rethrows any failure already held in the incoming result; otherwise it always throws
 * DeviceDisconnectedException. Whoever runs it gets that exception back instead of a result.
 */
package app.ble;

import stdlib.ResultKt;
import stdlib.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import functions.Function2;

import app.flow.FlowCollector;

import no.nordicsemi.android.kotlin.ble.core.errors.DeviceDisconnectedException;

public final class DisconnectedSuspend extends SuspendLambda implements Function2 {
   public DisconnectedSuspend(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is ignored; each call makes a fresh instance bound only to the new
      // completion.
      return new DisconnectedSuspend(2, completion);
   }

   @Override
   public final Object invoke(Object collector, Object completion) {
      return ((DisconnectedSuspend) this.create((FlowCollector) collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         throw new DeviceDisconnectedException();
      } catch (Throwable thrown) {
         // Every throwable, including the checked DeviceDisconnectedException, leaves here
         // unchanged through sneakyThrow, so invokeSuspend needs no throws clause.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
