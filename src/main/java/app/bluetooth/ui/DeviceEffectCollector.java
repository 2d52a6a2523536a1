/*
 * Turns each ConnectResult from a device connection flow into state updates and one-off effects on
 * the view model. On every emission it first posts an UpdateConnectingDevice event that carries
 * the stored DeviceClickEvent with the result's loading flag. It then picks an effect by result
 * type: navigation on either success type, nothing on Loading or Idle, and for a SampleBatchResult
 * a DeviceConnected or Bootloader effect, depending on which kind of device the result holds. The
 * three fields are set at construction and only read afterwards.
 */
package app.bluetooth.ui;

import app.bluetooth.connect.BootloaderDevice;
import app.bluetooth.connect.ConnectDevice;
import app.bluetooth.connect.ConnectedDevice;
import app.bluetooth.connect.ScannedDevice;
import app.data.result.ConnectResult;
import app.state2.StateHolder;

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class DeviceEffectCollector implements FlowCollector {
   public final BluetoothViewModel sink;
   public final DeviceClickEvent state;
   /**
    * Read only in the bootloader branch, where the address of its scan result's device goes into
    * the Bootloader effect.
    */
   public final ScannedDevice scannedDevice;

   public DeviceEffectCollector(BluetoothViewModel sink, DeviceClickEvent state, ScannedDevice scannedDevice) {
      this.sink = sink;
      this.state = state;
      this.scannedDevice = scannedDevice;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      ConnectResult result = (ConnectResult) value;
      boolean loading = result.isLoading();
      // Sent before the type checks so the loading flag is updated for every result, including
      // Idle and the results that make the method throw below.
      DeviceClickEvent connectingState = DeviceClickEvent.withLoading(this.state, loading);
      UpdateConnectingDevice update = new UpdateConnectingDevice(connectingState);
      StateHolder sink = this.sink;
      sink.sendEvent(update);
      boolean isSuccess = result instanceof ConnectResult.Success;
      NavigateToSettings navigate = NavigateToSettings.INSTANCE;
      if (isSuccess) {
         sink.sendEffect(navigate);
      } else if (result instanceof ConnectResult.Succeeded) {
         sink.sendEffect(navigate);
      } else if (!result.equals(ConnectResult.Loading.INSTANCE) && !(result instanceof ConnectResult.Idle)) {
         if (!(result instanceof ConnectResult.SampleBatchResult)) {
            throw new NoWhenBranchMatchedException();
         }
         ConnectResult.SampleBatchResult loaded = (ConnectResult.SampleBatchResult) result;
         ConnectDevice data = (ConnectDevice) loaded.getData();
         if (data instanceof ConnectedDevice) {
            BaseBluetoothDevice device = ((ConnectedDevice) loaded.getData()).device;
            sink.sendEffect(new DeviceConnected(device));
         } else {
            // The batch data must be a ConnectedDevice or a BootloaderDevice; any other
            // ConnectDevice throws.
            if (!(data instanceof BootloaderDevice)) {
               throw new NoWhenBranchMatchedException();
            }
            BaseBluetoothDevice device = ((BootloaderDevice) loaded.getData()).device;
            String address = this.scannedDevice.bleScanResults.device.getAddress();
            sink.sendEffect(new Bootloader(device, address));
         }
      }
      return Unit.INSTANCE;
   }
}
