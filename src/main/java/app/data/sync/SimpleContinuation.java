/*
 * Resumes one suspended SyncService.refresh call by saving the delivered value in result, flagging
 * stateFlags and calling refresh with this object.
 */
package app.data.sync;

// Suspended state of SyncService.refresh.
public final class SimpleContinuation extends continuations.ContinuationImpl {
    public final SyncService repository;
    public int stateFlags;
    public coroutines.Continuation2 continuation;
    public SyncService owner;
    public Object result;

    public SimpleContinuation(SyncService repository, continuations.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 with OR keeps the lower bits unchanged.
        this.stateFlags |= Integer.MIN_VALUE;
        return repository.refresh(this);
    }
}
