/*
 * Continuation for m0_2.a: on resume it keeps the value in c, sets the sign bit of e, and calls a
 * on the owner d again.
 */
package androidx.room;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class l0_2 extends ContinuationImpl {
    public m0_2 a;
    public int[] b;
    public Object c;
    public int e;
    public final m0_2 d;

    public l0_2(m0_2 owner, Continuation completion) {
        super(completion);
        this.d = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.c = result;
        this.e |= Integer.MIN_VALUE;
        return this.d.a(null, this);
    }
}
