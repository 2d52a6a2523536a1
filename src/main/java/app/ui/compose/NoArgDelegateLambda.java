/*
 * Runs a stored no-argument callback, with the integer kind choosing how. Kinds 4 and 5 hand the
 * callback to ActionHandlers.runAction or runDeferredAction and return that method's result. Kind
 * 23 calls the callback only when it is not null. Every other kind, including values outside 0 to
 * 28, calls it directly and returns Unit.INSTANCE.
 */
package app.ui.compose;

import app.ui.lambdas.ActionHandlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument lambda; most kinds simply invoke the wrapped action, a few delegate to
 * {@link ActionHandlers}.
 */
public final class NoArgDelegateLambda implements Function0 {
    /**
     * Only 4, 5 and 23 change behaviour; every other value takes the plain-call path.
     */
    public final int kind;
    /**
     * Null is tolerated only by kind 23; a null action under any plain-call kind throws
     * NullPointerException when invoked.
     */
    public final Function0 action;

    public NoArgDelegateLambda(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }




    @Override
    public final Object invoke() {
        Object ret;
        int kind;
        kind = this.kind;
        // The action's own return value is dropped on the plain-call paths, and invoke returns
        // Unit.INSTANCE instead.
        ret = this.action;
        switch (kind) {
            case 0:
                ((Function0) ret).invoke();
                break;
            case 1:
                ((Function0) ret).invoke();
                break;
            case 2:
                ((Function0) ret).invoke();
                break;
            case 3:
                ((Function0) ret).invoke();
                break;
            case 4:
                // Returns at once with runAction's result, skipping the Unit.INSTANCE return at
                // the end.
                return ActionHandlers.runAction((Function0) ret);
            case 5:
                return ActionHandlers.runDeferredAction((Function0) ret);
            case 6:
                ((Function0) ret).invoke();
                break;
            case 7:
                ((Function0) ret).invoke();
                break;
            case 8:
                ((Function0) ret).invoke();
                break;
            case 9:
                ((Function0) ret).invoke();
                break;
            case 10:
                ((Function0) ret).invoke();
                break;
            case 11:
                ((Function0) ret).invoke();
                break;
            case 12:
                ((Function0) ret).invoke();
                break;
            case 13:
                ((Function0) ret).invoke();
                break;
            case 14:
                ((Function0) ret).invoke();
                break;
            case 15:
                ((Function0) ret).invoke();
                break;
            case 16:
                ((Function0) ret).invoke();
                break;
            case 17:
                ((Function0) ret).invoke();
                break;
            case 18:
                ((Function0) ret).invoke();
                break;
            case 19:
                ((Function0) ret).invoke();
                break;
            case 20:
                ((Function0) ret).invoke();
                break;
            case 21:
                ((Function0) ret).invoke();
                break;
            case 22:
                ((Function0) ret).invoke();
                break;
            case 23:
                Function0 callback = (Function0) ret;
                // The only branch that checks for null; a null action here makes the call a no-op
                // that still returns Unit.INSTANCE.
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case 24:
                ((Function0) ret).invoke();
                break;
            case 25:
                ((Function0) ret).invoke();
                break;
            case 26:
                ((Function0) ret).invoke();
                break;
            case 27:
                ((Function0) ret).invoke();
                break;
            case 28:
                ((Function0) ret).invoke();
                break;
            default:
                ((Function0) ret).invoke();
                break;
        }


        // Reached by every kind except 4 and 5.
        return Unit.INSTANCE;
    }
}
