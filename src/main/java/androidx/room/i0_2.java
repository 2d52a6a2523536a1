/*
 * Extends D_2 with two more suspending calls, a and b.
 */
package androidx.room;

import continuations.SuspendLambda;
import functions.Function2;

public interface i0_2 extends D_2 {
    Object a(h0_2 element, Function2 block, SuspendLambda continuation);

    Object b(SuspendLambda continuation);
}
