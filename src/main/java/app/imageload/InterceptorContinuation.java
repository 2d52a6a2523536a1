/*
 * Resumable state for the outer chain's proceed call. Unlike its siblings, it sets the top bit in
 * labelState itself before calling proceed again with itself.
 */
package app.imageload;

public final class InterceptorContinuation
extends Mb.c_2 {
    public m_2 chain;
    public k_2 interceptor;
    public int labelState;
    public final m_2 outer;
    public Object result;

    public InterceptorContinuation(m_2 outer, Kb.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.labelState |= Integer.MIN_VALUE;
        return this.outer.proceed(this);
    }
}
