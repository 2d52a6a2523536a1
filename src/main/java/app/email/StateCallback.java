/*
 * Zero-argument callback that reads the held state's value at call time, not at construction, and
 * passes it to a one-argument callback, then returns Unit. The kind field picks what is passed.
 */
package app.email;

import Hb.Unit;

import Ub.Function0;
import Ub.Function1;

import androidx.compose.runtime.a0_2;

import app.settings.UiState;

public final class StateCallback implements Function0 {
    // Selects which of the merged callbacks runs.
    public final int kind;
    public final a0_2 state;
    public final Function1 callback;

    public StateCallback(int kind, Function1 callback, a0_2 state) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override // Ub.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.state.getValue());
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.state.getValue());
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.state.getValue());
                return Unit.INSTANCE;
            default:
                // Kinds 0, 1 and 2 pass the value as it is. Any other kind expects a UiState and
                // passes only its currentUser, so a value of another type throws
                // ClassCastException here.
                this.callback.invoke(((UiState) this.state.getValue()).currentUser);
                return Unit.INSTANCE;
        }
    }
}
