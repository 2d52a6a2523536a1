/*
 * Suspension state for CloudEnvironmentViewModel.initialDataLoad. The public fields keep values
 * across a suspension, and resuming hands this object back to that method.
 */
package app.avatar;

public final class InitialDataLoadContinuation extends app.suspend.ContinuationImpl {
    public app.continuation.Continuation collector;
    public app.auth.model.AuthStateHolder request;
    public int label;
    public Object result;
    public final CloudEnvironmentViewModel owner;
    public CloudEnvironmentViewModel viewModel;

    public InitialDataLoadContinuation(CloudEnvironmentViewModel cloudEnvironmentViewModel, app.suspend.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = cloudEnvironmentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit flags label while keeping its lower bits. The result is already
        // stored before this object is passed back to initialDataLoad.
        this.label |= Integer.MIN_VALUE;
        return this.owner.initialDataLoad(this);
    }
}
