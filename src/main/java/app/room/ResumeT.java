/*
 * Continuation for ConnectionOwner.withConnection. When resumed, it records the result, sets the
 * sign bit of label, and calls withConnection with two nulls and itself. Two objects and an index
 * are kept across suspension.
 */
package app.room;

import continuations.ContinuationImpl;

public final class ResumeT extends ContinuationImpl {
    public final ConnectionOwner owner;
    public Object first;
    public Object second;
    public int index;
    public Object result;
    public int label;
    public ResumeT(ConnectionOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.withConnection(null, null, this);
    }
}
