/*
 * Continuation for ConnectionOwner.runInTransaction. When resumed, it stores the result, sets the
 * sign bit of label to mark re-entry, and calls runInTransaction with null name and block plus
 * itself. The name, block, owner and provider fields carry those values across suspension.
 */
package app.room;

import continuations.ContinuationImpl;

import functions.Function1;

public final class ResumeU extends ContinuationImpl {
    public final ConnectionOwner owner;
    public int label;
    public ConnectionOwner savedOwner;
    public String name;
    public Function1 block;
    public ReadInfoContinuation provider;
    public Object result;
    public ResumeU(ConnectionOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.runInTransaction(null, null, this);
    }
}
