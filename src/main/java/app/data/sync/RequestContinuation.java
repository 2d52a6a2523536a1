/*
 * Resumes one suspended SyncService.sendRequest call by keeping the delivered value in result,
 * setting the sign bit of stateFlags and calling sendRequest with this object.
 */
package app.data.sync;

// Suspended state of SyncService.sendRequest.
public final class RequestContinuation extends continuations.ContinuationImpl {
    public final SyncService repository;
    public int stateFlags;
    public coroutines.Continuation2 continuation;
    public Object payload;
    public SyncService owner;
    public Object result;
    public Object target;

    public RequestContinuation(SyncService repository, continuations.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The lower bits of stateFlags are kept; only bit 31 is set.
        this.stateFlags |= Integer.MIN_VALUE;
        return repository.sendRequest(this);
    }
}
