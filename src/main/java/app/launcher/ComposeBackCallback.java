/*
 * A back-press callback, enabled from construction, that reads the current function from
 * handlerState on each press and invokes it. A later state change therefore takes effect without
 * creating a new callback.
 */
package app.launcher;

import androidx.compose.runtime.a0_2;

import app.ui.BackPressCallback;

import app.functions.Function0;

public final class ComposeBackCallback extends BackPressCallback {
    public final a0_2 handlerState;

    public ComposeBackCallback(a0_2 handlerState) {
        super(true);
        this.handlerState = handlerState;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0) handlerState.getValue()).invoke();
    }
}
