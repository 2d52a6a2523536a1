/*
 * Resumable state for the outer object's d call. Resuming stores the value, sets the top bit of
 * labelState and calls d with null and itself.
 */
package app.imageload;

public final class ResultContinuation extends Mb.c_2 {
    public int labelState;
    public final h outer;
    public Object result;
    public SizedRequest sizedRequest;

    public ResultContinuation(h outer, Mb.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.outer.d(null, this);
    }
}
