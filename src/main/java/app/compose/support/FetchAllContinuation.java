/*
 * Resumption state for ConnectionFetcher.fetchAllSources: invokeSuspend stores the result in
 * fourth, sets the sign bit of label and calls the static method again with this object and null
 * arguments.
 */
package app.compose.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAllContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public int label;
    public final ConnectionFetcher receiver;

    public FetchAllContinuation(ConnectionFetcher receiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.fourth = result;
        this.label |= Integer.MIN_VALUE;

        return ConnectionFetcher.fetchAllSources(this.receiver, null, null, null, this);
    }
}
