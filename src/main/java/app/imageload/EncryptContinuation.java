/*
 * Holds the suspended state of a coroutine call on the outer object, with fields for values kept
 * across suspension. On resume, invokeSuspend stores the value, sets the top bit of flags and
 * calls the outer object's c again, passing itself.
 */
package app.imageload;

import G3.n_2;
import coil3.e_2;
import coil3.i_2;

public final class EncryptContinuation extends Mb.c_2 {
    public i_2 imageLoader;
    public G3.h target;
    public e_2 decoder;
    public Object cacheKey;
    public n_2 options;
    public h owner;
    public int labelState;
    public final h outer;
    public Object result;
    public int flags;

    public EncryptContinuation(h outer, Mb.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.outer.c(null, null, null, null, null, this);
    }
}
