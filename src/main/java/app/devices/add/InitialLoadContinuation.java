/*
 * A continuation that carries the state of IngestionViewModel.initialDataLoad across a suspension.
 * On resume, invokeSuspend stores the result, sets the top bit of label, and calls initialDataLoad
 * again with this continuation.
 */
package app.devices.add;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitialLoadContinuation extends ContinuationImpl {
    public IngestionViewModel L$0;
    public Continuation L$1;
    public Object result;
    public int label;
    public final IngestionViewModel viewModel;

    public InitialLoadContinuation(IngestionViewModel ingestionViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        // The view model is fixed at construction, so every resume goes back to the same instance.
        this.viewModel = ingestionViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 changes: a label of 2 becomes -2147483646, and the low bits stay readable.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.initialDataLoad(this);
    }
}
