/*
 * Holds a DefaultDecoder's suspended decode call between resumptions, with slots for a callback
 * and a saved state object. On each resume it records the incoming value and calls decoder.decode
 * with itself, so decoding continues in the same decoder instance.
 */
package app.imagesource;

import app.callback.ImageCallback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {
    public final DefaultDecoder decoder;
    public Object result;
    public int label;
    public ImageCallback callback;
    public Object savedState;

    public DecodeContinuation(DefaultDecoder decoder, ContinuationImpl completion) {
        super(completion);
        this.decoder = decoder;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the continuation as resumed before re-entering the decoder.
        this.label |= Integer.MIN_VALUE;
        return decoder.decode(this);
    }
}
