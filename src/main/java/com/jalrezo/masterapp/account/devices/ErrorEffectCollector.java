/*
 * Maps the outcome of each AccountDeleteState to a one-off screen effect: SampleBatchResult shows
 * success and Failure shows an error.
 */
package com.jalrezo.masterapp.account.devices;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import mvi.ScreenStore;

import resource.AccountDeleteState;

public final class ErrorEffectCollector implements FlowCollector {
    public final DevicesViewModel screen;

    public ErrorEffectCollector(DevicesViewModel screen) {
        this.screen = screen;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AccountDeleteState state = (AccountDeleteState) value;
        ScreenStore store = screen;
        // Any other state, such as one still loading, sends nothing; this collector sends no
        // events at all.
        if (state instanceof AccountDeleteState.SampleBatchResult) {
            store.sendEffect(DevicesContract.Effect.ShowSuccess.INSTANCE);
        } else if (state instanceof AccountDeleteState.Failure) {
            store.sendEffect(DevicesContract.Effect.ShowError.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
