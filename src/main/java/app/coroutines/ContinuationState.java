/*
 * Keeps NumberFormatter.parse's suspended state: the request and bufferedSource values it carries
 * across a suspension, plus the resume label and result.
 */
package app.coroutines;

import format.NumberFormatter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import okio.k_2;

import app.compose.support.HttpResponseBody;

public final class ContinuationState extends ContinuationImpl {
    public Object result;

    public HttpResponseBody request;
    public k_2 bufferedSource;
    public int label;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resumption flags label's sign bit, then calls parse with null and this object.
        return NumberFormatter.parse(null, this);
    }
}
