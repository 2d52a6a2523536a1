/*
 * Keeps the state of a suspended ProfileEffectHandler.handleEvent call so that it can resume;
 * loader and result carry values across the suspension.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataLoadContinuation extends ContinuationImpl {
    public int label;
    public ProfileEffectHandler loader;
    public Object result;
    public final ProfileEffectHandler source;

    public DataLoadContinuation(ProfileEffectHandler profileEffectHandler, Continuation continuation) {
        super(continuation);
        this.source = profileEffectHandler;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit and leaves the lower bits unchanged (label 1 becomes 0x80000001),
        // then hands this continuation back to handleEvent with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.source.handleEvent(null, this);
    }
}
