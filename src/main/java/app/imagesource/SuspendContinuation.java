/*
 * Holds a ResourceDecoder's suspended decode call between resumptions, with slots for another
 * decoder and a callback. Each resume saves the incoming value and re-enters owner.decode with
 * this continuation, so the call resumes in the same decoder instance.
 */
package app.imagesource;

import app.callback.ImageCallback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public ResourceDecoder savedDecoder;
    public final ResourceDecoder owner;
    public Object result;
    public int label;
    public ImageCallback callback;

    public SuspendContinuation(ResourceDecoder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // Flags the continuation as resumed before re-entering the decoder.
        this.label |= Integer.MIN_VALUE;
        return owner.decode(this);
    }
}
