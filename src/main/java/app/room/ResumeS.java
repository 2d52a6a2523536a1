/*
 * Continuation for ConnectionOwner.setReadOnly. When resumed, it stores the result, sets the sign
 * bit of label, and re-enters setReadOnly with false and itself. The owner, provider and a boolean
 * flag are held across suspension.
 */
package app.room;

import continuations.ContinuationImpl;

public final class ResumeS extends ContinuationImpl {
    public final ConnectionOwner owner;
    public ConnectionOwner savedOwner;
    public ReadInfoContinuation provider;
    public boolean flag;
    public Object result;
    public int label;
    public ResumeS(ConnectionOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.setReadOnly(false, this);
    }
}
