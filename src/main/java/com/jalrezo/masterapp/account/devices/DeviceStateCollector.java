/*
 * Turns each AccountDeleteState for one device into view-model messages. Every state first sends
 * the device's loading flag and the offline flag. A Failure then shows the device's name, and a
 * SampleBatchResult reloads the registered devices.
 */
package com.jalrezo.masterapp.account.devices;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import resource.AccountDeleteState;

public final class DeviceStateCollector implements FlowCollector {
    public final DevicesViewModel screen;
    public final DeviceHolder deviceHolder;

    public DeviceStateCollector(DevicesViewModel screen, DeviceHolder deviceHolder) {
        this.screen = screen;
        this.deviceHolder = deviceHolder;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AccountDeleteState state = (AccountDeleteState) value;
        // Ties the loading flag to this collector's DeviceHolder rather than to the whole screen.
        DevicesContract.Event event = new DevicesContract.Event.DeviceChanged(deviceHolder, state.isLoading());
        DevicesViewModel viewModel = screen;
        viewModel.sendEvent(event);
        viewModel.sendEvent(new DevicesContract.Event.OfflineChanged(state.isOffline()));
        if (state instanceof AccountDeleteState.Failure) {
            viewModel.sendEffect(new DevicesContract.Effect.ShowDeviceName(deviceHolder.getDevice().getDeviceName()));
        } else if (state instanceof AccountDeleteState.SampleBatchResult) {
            // If the reload suspends, the suspended marker is returned so the caller's
            // continuation resumes after loading; otherwise emit finishes with Unit.
            Object loadResult = viewModel.loadRegisteredDevices(continuation);
            if (loadResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return loadResult;
            }
        }
        return Unit.INSTANCE;
    }
}
