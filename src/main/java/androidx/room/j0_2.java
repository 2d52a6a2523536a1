/*
 * Continuation for the static x0_2.a: on resume it stores the value in b, sets the sign bit of d,
 * and re-enters x0_2.a with its owner c.
 */
package androidx.room;

import continuations.ContinuationImpl;

public final class j0_2 extends ContinuationImpl {
    public Object a;
    public Object b;
    public int d;
    public final x0_2 c;

    public j0_2(x0_2 owner, ContinuationImpl completion) {
        super(completion);
        this.c = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.b = result;
        this.d |= Integer.MIN_VALUE;
        return x0_2.a(this.c, null, this);
    }
}
