/*
 * Continuation for b0_2.refresh: on resume it keeps the value in c, sets the sign bit of e, and
 * calls refresh on the owner d again.
 */
package androidx.room;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class d0_2 extends ContinuationImpl {
    public b0_2 a;
    public int b;
    public Object c;
    public int e;
    public final b0_2 d;

    public d0_2(b0_2 owner, Continuation completion) {
        super(completion);
        this.d = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.c = result;
        this.e |= Integer.MIN_VALUE;
        return this.d.refresh(this);
    }
}
