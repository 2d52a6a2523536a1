/*
 * Resumes LogRepositoryImpl.fetchUpdates after a suspension. It holds the repository, the resumed
 * value and the step in label.
 */
package app.data.repository;

public final class SimpleRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final LogRepositoryImpl outer;

    public LogRepositoryImpl repository;

    public SimpleRefreshContinuation(LogRepositoryImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks the resume before fetchUpdates runs again with this continuation.
        label |= Integer.MIN_VALUE;
        return outer.fetchUpdates(this);
    }
}
