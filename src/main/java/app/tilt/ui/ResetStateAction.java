/*
 * Resets a pair of boolean states when run, with caseIndex choosing which values are written.
 */
package app.tilt.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ResetStateAction implements Function0<Unit> {

    /**
     * Fixed at construction: 0 gives one outcome, and every other value gives one shared other
     * outcome.
     */
    public final int caseIndex;
    public final MutableState<Boolean> flagState;
    public final MutableState<Boolean> otherState;

    public ResetStateAction(final MutableState<Boolean> flagState, final MutableState<Boolean> otherState, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.flagState = flagState;
        this.otherState = otherState;
    }

    @Override
    public Unit invoke() {
        final Boolean v;
        switch (caseIndex) {
            // Case 0 writes false to flagState and true to otherState; ContinueButton in this
            // package uses this case.
            case 0:
                flagState.setValue(false);
                otherState.setValue(true);
                break;
            // Cases 1 to 3 and the default all write false and then null, so otherState ends up
            // holding no value.
            case 1:
                v = false;
                flagState.setValue(v);
                otherState.setValue(null);
                break;
            case 2:
                v = false;
                flagState.setValue(v);
                otherState.setValue(null);
                break;
            case 3:
                v = false;
                flagState.setValue(v);
                otherState.setValue(null);
                break;
            default:
                v = false;
                flagState.setValue(v);
                otherState.setValue(null);
                break;
        }

        return Unit.INSTANCE;
    }

}
