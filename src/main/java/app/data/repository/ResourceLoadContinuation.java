/*
 * Resumes ClickHandler.loadResource after it suspends. Apart from the owner it keeps only the
 * resumed value and the label.
 */
package app.data.repository;

import app.dispatch.ClickHandler;

public final class ResourceLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ClickHandler outer;

    public ResourceLoadContinuation(ClickHandler owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks the resume, and both value arguments are passed as null.
        label |= Integer.MIN_VALUE;
        return outer.loadResource(null, null, this);
    }
}
