/*
 * Stores the label, response, result and call factory for resuming BlacklistContinuation.fetch.
 * invokeSuspend records the incoming result, sets the top bit of label, then calls fetch again
 * with three nulls and itself.
 */
package app.network;

import okhttp3.Call;

public final class CallContinuation extends Mb.c_2 {
    public int label;
    public Object response;
    public Object result;
    public Call.Factory callFactory;

    public CallContinuation(Kb.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return BlacklistContinuation.fetch(null, null, null, this);
    }
}
