/*
 * Continuation for ConnectionOwner.openRaw. When resumed, it stores the result, sets the sign bit
 * of label to mark re-entry, and calls openRaw with a null first argument and itself. The owner,
 * database handle and provider are kept in fields across suspension.
 */
package app.room;

import androidx.room.h0_2;

import continuations.ContinuationImpl;

public final class ResumeR extends ContinuationImpl {
    public final ConnectionOwner owner;
    public ConnectionOwner savedOwner;
    public h0_2 db;
    public ReadInfoContinuation provider;
    public Object result;
    public int label;
    public ResumeR(ConnectionOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.openRaw(null, this);
    }
}
