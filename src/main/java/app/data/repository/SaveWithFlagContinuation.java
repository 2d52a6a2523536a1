/*
 * Resumes ProjectRepositoryImpl.updateFermentingState, holding only the resumed value and the
 * label between suspensions.
 */
package app.data.repository;

public final class SaveWithFlagContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProjectRepositoryImpl outer;

    public SaveWithFlagContinuation(ProjectRepositoryImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Re-enters with the sign bit set in label, two null arguments and a false flag.
        return outer.updateFermentingState(null, null, false, this);
    }
}
