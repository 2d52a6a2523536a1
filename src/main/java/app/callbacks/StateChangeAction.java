/*
 * Wraps a no-argument action that switches a saved legacy connection setting, based on a Compose
 * state holder. invoke reads the current Boolean from state. Only when that value differs from the
 * kind's goal does it call TabFontHelper.registerSubscriber and launch a coroutine that saves the
 * new value through the view model. Nothing here writes the state holder itself.
 */
package app.callbacks;

import Hb.B_2;

import androidx.compose.runtime.a0_2;
import androidx.lifecycle.u0_2;

import concurrency.CoroutineLauncher;

import Ub.a_2;

import kotlin.coroutines.Continuation;

import app.text.TabFontHelper;

public final class StateChangeAction implements a_2 {

    public final int kind;

    public final a0_2 state;
    public final LegacyConnectionViewModel viewModel;

    public StateChangeAction(a0_2 state, LegacyConnectionViewModel viewModel, int kind) {
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 saves true when the state reads false; any other kind saves false when it reads
        // true. A call made when the setting already matches launches nothing.
        switch (this.kind) {
            case 0: {
                // Unboxing assumes the state holds a non-null Boolean; a null value throws
                // NullPointerException.
                Boolean enabled = (Boolean) this.state.getValue();
                if (!enabled) {
                    TabFontHelper.registerSubscriber();
                    CoroutineLauncher.launch(u0_2.i(this.viewModel), null, null, (scope, continuation) -> SaveLegacyConnectionSettingKt.SaveLegacyConnectionSetting(this.viewModel, true, (Continuation) continuation), 3);
                }
                return B_2.a;
            }
            default: {
                Boolean enabled = (Boolean) this.state.getValue();
                if (enabled) {
                    TabFontHelper.registerSubscriber();
                    CoroutineLauncher.launch(u0_2.i(this.viewModel), null, null, (scope, continuation) -> SaveLegacyConnectionSettingKt.SaveLegacyConnectionSetting(this.viewModel, false, (Continuation) continuation), 3);
                }
                return B_2.a;
            }
        }
    }
}
