package app.stream;

import continuations.ContinuationImpl;

/**
 * Holds the suspended state of awaitBlock so the call can be resumed where it stopped.
 */
public final class SourceResumeA extends ContinuationImpl {
    public final DisconnectContinuation owner;
    public Object result;
    public int label;
    public SourceResumeA(DisconnectContinuation owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks this call as a resumption of the suspended call.
        this.label |= Integer.MIN_VALUE;
        // The zero arguments are placeholders; the resumed call reads its real values from this
        // object.
        return owner.awaitBlock(0L, 0L, this);
    }
}
