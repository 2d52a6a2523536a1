/*
 * Turns each AccountDeleteState from a flow into ScanViewModel events and effects for one
 * DeviceListItem. Every state first yields a LoadingChangedEvent with its isLoading value; errors
 * are only logged, Loading and Empty add nothing, and a SampleBatchResult becomes a
 * ConnectedEffect or BootloaderEffect depending on its ConnectionResult.
 */
package app.devices.scan;

import android.util.Log;

import app.bluetooth.connect.BootloaderDevice;
import app.bluetooth.connect.ConnectedDevice;
import app.bluetooth.connect.ConnectionResult;
import app.bluetooth.connect.ScannedDevice;
import app.resource.AccountDeleteState;

import com.jalrezo.masterapp.enums.DeviceType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector für AccountDeleteState-Flow.
 * Verarbeitet den State (Loading, Connected, Failed, etc.)
 * und sendet entsprechende Events/Effects
 */
public final class DeviceStateCollector implements FlowCollector {
    public final ScanViewModel viewModel;
    /**
     * List item whose scannedDevice is logged on connection and which is attached to each
     * LoadingChangedEvent.
     */
    public final DeviceListItem scope;

    public DeviceStateCollector(ScanViewModel viewModel, DeviceListItem scope) {
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        final AccountDeleteState state = (AccountDeleteState) obj;
        // Sent before the branching so the loading flag updates for every state, including those
        // that end in an exception below.
        this.viewModel.sendEvent(new LoadingChangedEvent(this.scope, state.isLoading()));
        if (state instanceof AccountDeleteState.Failed) {
            Boxing.boxInt(Log.d("MultipleDevicesViewModel", "business rule error " + ((AccountDeleteState.Failed) state).getError()));
        } else if (state instanceof AccountDeleteState.GenericError) {
            Boxing.boxInt(Log.d("MultipleDevicesViewModel", "generic error " + ((AccountDeleteState.GenericError) state).getError()));
        } else if (state.equals(AccountDeleteState.Loading.INSTANCE) || (state instanceof AccountDeleteState.Empty)) {
            // nothing to do for these states
        } else {
            // Only SampleBatchResult is handled past this point; any other state type throws
            // NoWhenBranchMatchedException.
            if (state instanceof AccountDeleteState.SampleBatchResult) {
                AccountDeleteState.SampleBatchResult sampleBatchResult = (AccountDeleteState.SampleBatchResult) state;
                ConnectionResult data = (ConnectionResult) sampleBatchResult.getData();
                if (data instanceof ConnectedDevice) {
                    // Device type and address for the log come from the scanned item held by this
                    // collector, not from the result data.
                    ScannedDevice scannedDevice = this.scope.scannedDevice;
                    DeviceType deviceType = scannedDevice.deviceType;
                    String address = scannedDevice.peripheral.device.getAddress();
                    Log.d("MultipleDevicesViewModel", "connected to device type: " + deviceType + ", address: " + address);
                    this.viewModel.sendEffect(new ConnectedEffect(((ConnectedDevice) sampleBatchResult.getData()).device));
                    return Unit.INSTANCE;
                } else if (data instanceof BootloaderDevice) {
                    // A bootloader result forwards both its device and its address to the effect.
                    this.viewModel.sendEffect(new BootloaderEffect(((BootloaderDevice) sampleBatchResult.getData()).device, ((BootloaderDevice) sampleBatchResult.getData()).address));
                    return Unit.INSTANCE;
                } else {
                    // A ConnectionResult that is neither a connected nor a bootloader device
                    // throws here.
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        return Unit.INSTANCE;
    }
}
