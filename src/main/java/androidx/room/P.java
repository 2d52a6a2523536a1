/*
 * Continuation for N_2.useWriterConnection: on resume it stores the value in b, sets the sign bit
 * of c, and re-enters that method with itself.
 */
package androidx.room;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class P extends ContinuationImpl {
    public I_2 a;
    public Object b;
    public int c;

    public P(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.b = result;
        this.c |= Integer.MIN_VALUE;
        return N_2.useWriterConnection(null, null, this);
    }
}
