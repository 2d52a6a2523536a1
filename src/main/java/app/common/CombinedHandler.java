/*
 * Adapts two different three-argument callbacks to Kotlin's Function3, with the body chosen by the
 * kind fixed at construction. Kind 0 unpacks an int, a String and a Q_2, then forwards them to
 * AuthDependencies.handleArgument together with the map held in first and the continuation held in
 * second. Any other kind clears a field on first through the static updater vd.c_2.Y, calls
 * q(null) on it and returns Unit.
 */
package app.common;

import M2.Q_2;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class CombinedHandler implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CombinedHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // Function3
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 0:
                // The cast unboxes arg1, so a null arg1 throws NullPointerException and a
                // non-Integer throws ClassCastException before handleArgument runs.
                int intValue = ((Integer) arg1).intValue();
                String str = (String) arg2;
                Q_2 argumentType = (Q_2) arg3;
                ReadInfoContinuation readInfoContinuation = (ReadInfoContinuation) second;
                return AuthDependencies.handleArgument((Map) first, readInfoContinuation, intValue, str, argumentType);
            default:
                // These casts enforce the expected argument types, so a wrongly typed argument
                // throws ClassCastException before first is touched.
                Throwable cause = (Throwable) arg1;
                Unit unit = (Unit) arg2;
                CoroutineContext context = (CoroutineContext) arg3;
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = vd.c_2.Y;
                ((vd.b_2) second).getClass();
                vd.c_2 lock = (vd.c_2) first;
                // The field is set to null before q(null) is called, and both act on the same
                // object held in first.
                atomicReferenceFieldUpdater.set(lock, null);
                lock.q(null);
                return Unit.INSTANCE;
        }
    }
}
