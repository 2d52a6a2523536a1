/*
 * Wraps a Function0 so it can be passed on as another Function0 that returns Unit. The kind chosen
 * at construction selects a switch branch. Every branch, including default for negative values or
 * anything above 14, calls the wrapped action once and returns Unit.INSTANCE. Whatever the action
 * returns is discarded.
 */
package app.ui.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionWrapper(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Kind 0, as built by CloseButton, and kind 99 behave the same: one action call, then
        // Unit. A null action makes invoke throw NullPointerException.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
