/*
 * Continuation for AppDatabase2.run. When resumed, it records the result, sets the sign bit of
 * label, and calls run again with itself so the call resumes.
 */
package app.room;

import continuations.ContinuationImpl;

public final class ResumeM extends ContinuationImpl {
    public final AppDatabase2 owner;
    /**
     * Holds the owner across a suspension point; it is separate from the final owner field.
     */
    public AppDatabase2 savedOwner;
    public Object result;
    public int label;
    public ResumeM(AppDatabase2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
