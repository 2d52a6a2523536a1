/*
 * Function0 whose result depends on the kind a: kind 0 calls onStart and kind 1 calls onStop on
 * the owner's callback h when one is set, each returning Unit.
 */
package androidx.room;

import adapters.BatchCallback;
import core.Unit;
import functions.Function0;

public final class n_2 implements Function0 {
    public final int a;
    public final s_2 b;

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0: {
                BatchCallback callback = this.b.h;
                if (callback != null) {
                    callback.onStart();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                BatchCallback callback2 = this.b.h;
                if (callback2 != null) {
                    callback2.onStop();
                }
                return Unit.INSTANCE;
            }
            default:
                // Any other kind returns false only when b.a is in compatibility mode and not open
                // internally, and true otherwise.
                return (this.b.a.inCompatibilityMode$room_runtime_release() && !this.b.a.isOpenInternal()) ? Boolean.FALSE : Boolean.TRUE;
        }
    }

    public n_2(s_2 owner, int kind) {
        this.a = kind;
        this.b = owner;
    }
}
