/*
 * Continuation that re-enters the holder's collectFlow when resumed: it saves the resumed value in
 * a, sets the sign bit of c, and always reports suspension to its own caller.
 */
package androidx.room;

import continuations.ContinuationImpl;
import intrinsics.CoroutineSingletons;
import shared.TaggedHolder;

public final class B_2 extends ContinuationImpl {
    public Object a;
    public int c;
    public final TaggedHolder b;

    public B_2(TaggedHolder holder, ContinuationImpl completion) {
        super(completion);
        this.b = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.a = result;
        this.c |= Integer.MIN_VALUE;
        this.b.collectFlow(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
