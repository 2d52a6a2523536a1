/*
 * Keeps the state of a suspended coroutine call across suspension points. On resume it records the
 * value, sets the top bit of flags, then calls a static method with four nulls and itself.
 */
package app.imageload;

import G3.n_2;
import coil3.i_2;

import java.util.List;

public final class ExecuteContinuation extends Mb.c_2 {
    public i_2 imageLoader;
    public G3.h target;
    public List interceptors;
    public n_2 options;
    public a_2 owner;
    public int index;
    public int labelState;
    public Object result;
    public int flags;

    public ExecuteContinuation(Kb.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return i1.a_2.v(null, null, null, null, this);
    }
}
