/*
 * Adapts a platform OnBackInvokedCallback to one of four handler types held as an untyped target,
 * with kind selecting the cast and the call.
 */
package app.ui;

import android.window.OnBackInvokedCallback;

import app.backnav.BackEventHandler;
import app.compat.ActivityDelegate;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        int kind = this.kind;
        Object target = this.target;
        // 0 invokes a BackInvokeAction, 1 an ActivityDelegate, 2 a Runnable, and any other kind a
        // BackEventHandler; a target of the wrong type for its kind fails with ClassCastException
        // on back.
        switch (kind) {
            case 0:
                BackInvokeAction action = (BackInvokeAction) target;
                action.invoke();
                return;
            case 1:
                ActivityDelegate delegate = (ActivityDelegate) target;
                delegate.handleBackInvoked();
                return;
            case 2:
                ((Runnable) target).run();
                return;
            default:
                ((BackEventHandler) target).handleBack();
        }
    }
}
