/*
 * Keeps the suspended state of UpdateViewModel.startUpdate: the owning view model, a spilled view
 * model reference, the resume label and the result.
 */
package app.firmwareupdate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public UpdateViewModel viewModel;
    public int label;
    public Object result;
    public final UpdateViewModel owner;

    public ViewModelContinuation(UpdateViewModel updateViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = updateViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming flags label's sign bit and calls startUpdate again with null and this object.
        return this.owner.startUpdate(null, this);
    }
}
