/*
 * Keeps the device list screen in step with each AccountDeleteState. Every state sends loading and
 * offline flags, a Failure shows an error, and a SampleBatchResult publishes the registered
 * devices from its DevicesData payload.
 */
package com.jalrezo.masterapp.account.devices;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import mvi.ScreenStore;

import app.auth.DevicesData;

import resource.AccountDeleteState;

public final class LoadingStateCollector implements FlowCollector {
    public final DevicesViewModel screen;

    public LoadingStateCollector(DevicesViewModel screen) {
        this.screen = screen;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AccountDeleteState state = (AccountDeleteState) value;
        DevicesContract.Event event = new DevicesContract.Event.LoadingChanged(state.isLoading());
        ScreenStore store = screen;
        store.sendEvent(event);
        // Offline is reported for every state, failures included.
        store.sendEvent(new DevicesContract.Event.OfflineChanged(state.isOffline()));
        if (state instanceof AccountDeleteState.Failure) {
            store.sendEffect(DevicesContract.Effect.ShowError.INSTANCE);
        } else if (state instanceof AccountDeleteState.SampleBatchResult) {
            Object data = ((AccountDeleteState.SampleBatchResult) state).getData();
            // Any other payload type throws NoWhenBranchMatchedException out of emit, which ends
            // this flow collection unless the caller catches it.
            if (!(data instanceof DevicesData)) {
                throw new NoWhenBranchMatchedException();
            }
            store.sendEvent(new DevicesContract.Event.DevicesChanged(((DevicesData) data).registeredDevices));
        }
        return Unit.INSTANCE;
    }
}
