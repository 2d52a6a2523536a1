/*
 * Coroutine body that receives a device list, keeps one device per device group and publishes the
 * result to the devices view model as an UpdateDevices event. create builds a fresh instance that
 * holds the list, invoke runs create and then invokeSuspend directly, and invokeSuspend filters
 * the list and sends the event without ever suspending.
 */
package app.bluetooth.ui;

import app.brewing.project.Device;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DeviceGroupCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set by create before invokeSuspend reads it, and always holds the incoming List.
    */
   public Object devices;
   public final bluetoothdevices.BluetoothDevicesViewModel sink;

   public DeviceGroupCollector(bluetoothdevices.BluetoothDevicesViewModel sink, Continuation completion) {
      super(2, completion);
      this.sink = sink;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      DeviceGroupCollector collector = new DeviceGroupCollector(this.sink, completion);
      collector.devices = value;
      return collector;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Passes Unit as the result, so throwOnFailure in invokeSuspend cannot throw on this path.
      DeviceGroupCollector collector = (DeviceGroupCollector) create((List) value, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Iterable deviceList = (List) this.devices;
      HashSet seenGroups = new HashSet<>();
      ArrayList distinctDevices = new ArrayList<>();
      // keep only the first device of each device group
      for (Object element : deviceList) {
         // Example: devices whose groups are X, X, Y yield the first X device and the Y device, in
         // input order. An empty list still sends an UpdateDevices with no items.
         if (seenGroups.add(((Device) element).getDeviceType().getDeviceGroup())) {
            distinctDevices.add(element);
         }
      }

      ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinctDevices, 10));
      for (Device device : (ArrayList<Device>) distinctDevices) {
         // Every item starts with false as its second constructor argument.
         items.add(new DeviceClickEvent(device, false));
      }

      UpdateDevices update = new UpdateDevices(items);
      this.sink.sendEvent(update);
      return Unit.INSTANCE;
   }
}
