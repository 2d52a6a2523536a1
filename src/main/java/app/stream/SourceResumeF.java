/*
 * Continuation for DefaultChunkSource.readHeader. When resumed, it records the result, sets the
 * sign bit of label, and calls readHeader with 0 and itself. The owner and one long value are held
 * across suspension.
 */
package app.stream;

import continuations.ContinuationImpl;

public final class SourceResumeF extends ContinuationImpl {
    public DefaultChunkSource savedOwner;
    public long savedValue;
    public final DefaultChunkSource owner;
    public Object result;
    public int label;
    public SourceResumeF(DefaultChunkSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readHeader(0L, this);
    }
}
