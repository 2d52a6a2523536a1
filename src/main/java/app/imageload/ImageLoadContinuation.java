/*
 * Suspended-call state for a method of the outer object, keeping the loader, target, decoder,
 * cache key, sized request and options across suspension. Resuming stores the value, sets the top
 * bit of flags and re-enters the static h.a with the outer instance, six nulls and itself.
 */
package app.imageload;

import G3.n_2;
import coil3.e_2;
import coil3.i_2;

public final class ImageLoadContinuation extends Mb.c_2 {
    public i_2 imageLoader;
    public G3.h target;
    public e_2 decoder;
    public Object cacheKey;
    public y3.j_2 sizedRequest;
    public n_2 options;
    public h owner;
    public int labelState;
    public final h outer;
    public Object result;
    public int flags;

    public ImageLoadContinuation(h outer, Mb.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return h.a(this.outer, null, null, null, null, null, null, this);
    }
}
