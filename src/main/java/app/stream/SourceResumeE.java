/*
 * Continuation for DefaultChunkSource.readBlock. When resumed, it stores the result, sets the sign
 * bit of label, and re-enters readBlock with zero offset and length and itself. The owner, offset
 * and length fields keep the original arguments across suspension.
 */
package app.stream;

import continuations.ContinuationImpl;

public final class SourceResumeE extends ContinuationImpl {
    public DefaultChunkSource savedOwner;
    public long savedOffset;
    public long savedLength;
    public final DefaultChunkSource owner;
    public Object result;
    public int label;
    public SourceResumeE(DefaultChunkSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readBlock(0L, 0L, this);
    }
}
