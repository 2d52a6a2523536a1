/*
 * Resumption state for ConnectionFetcher.fetchSource: invokeSuspend stores the result, sets the
 * sign bit of label and re-enters fetchSource with this object and a null argument; fetcher and
 * source are further slots.
 */
package app.compose.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ConnectionFetcher fetcher;
    public okio.k_2 source;
    public final ConnectionFetcher receiver;

    public FetchContinuation(ConnectionFetcher receiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return ConnectionFetcher.fetchSource(this.receiver, null, this);
    }
}
