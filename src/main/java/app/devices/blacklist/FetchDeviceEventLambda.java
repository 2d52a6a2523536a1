/*
 * Coroutine body that looks up a Bluetooth device by address through the view model's device
 * manager. When a device is found, it posts an UpdateDevice event back to that same view model.
 * create builds a fresh instance bound to the same view model and address, invoke runs that copy,
 * and invokeSuspend does the lookup in one step without suspending.
 */
package app.devices.blacklist;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice;

public final class FetchDeviceEventLambda extends SuspendLambda implements Function2 {
   private final DeviceBlacklistedViewModel this$0;
   private final String $deviceAddress;

   public FetchDeviceEventLambda(DeviceBlacklistedViewModel viewModel, String deviceAddress, Continuation continuation) {
      // Arity 2 matches the scope-and-continuation pair that invoke receives.
      super(2, continuation);
      this.this$0 = viewModel;
      this.$deviceAddress = deviceAddress;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new FetchDeviceEventLambda(this.this$0, this.$deviceAddress, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      FetchDeviceEventLambda lambda = (FetchDeviceEventLambda) create(scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      // The work runs on the fresh copy from create, not on this instance, and Unit is returned
      // whatever it produced.
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the coroutine was resumed with a failure, this rethrows it before any lookup happens.
      ResultKt.throwOnFailure(result);
      DeviceBlacklistedViewModel viewModel = this.this$0;
      String deviceAddress = this.$deviceAddress;
      BaseBluetoothDevice device = viewModel.bluetoothDeviceManager.getDeviceByAddress(deviceAddress);
      // An unknown address gives null, and then no event is sent.
      if (device != null) {
         viewModel.sendEvent(new UpdateDevice(device));
      }

      return Unit.INSTANCE;
   }
}
