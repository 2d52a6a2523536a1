/*
 * Reports each AccountDeleteState's loading flag as a ScreenLoadingChanged event, then turns its
 * outcome into an effect. SampleBatchResult navigates back and Failure shows a failure message.
 */
package com.jalrezo.masterapp.account.devices;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import mvi.ScreenStore;

import resource.AccountDeleteState;

public final class LoadingEffectCollector implements FlowCollector {
    public final DevicesViewModel screen;

    public LoadingEffectCollector(DevicesViewModel screen) {
        this.screen = screen;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AccountDeleteState state = (AccountDeleteState) value;
        DevicesContract.Event event = new DevicesContract.Event.ScreenLoadingChanged(state.isLoading());
        ScreenStore store = screen;
        // The loading event always goes out first, so the screen's loading flag is updated before
        // any navigation or failure effect is sent.
        store.sendEvent(event);
        if (state instanceof AccountDeleteState.SampleBatchResult) {
            store.sendEffect(DevicesContract.Effect.NavigateBack.INSTANCE);
        } else if (state instanceof AccountDeleteState.Failure) {
            store.sendEffect(DevicesContract.Effect.ShowFailure.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
